/*
 * Static helpers. One runs an HTTP request on a new DefaultHttpClient and blocks the caller until
 * the response arrives. The other shows a short toast.
 */
package info.syvobex.vcbchg10165.plant360.data;

import android.content.Context;
import android.widget.Toast;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

public final class HttpUtil {

	/**
	 * 发送请求
	 */
	public static HttpResponse execute(HttpUriRequest request) throws ClientProtocolException,
			IOException {
		// A new client for every call means no connections or cookies carry over from one request
		// to the next.
		return new DefaultHttpClient().execute(request);
	}

	/**
	 * 显示提示信息
	 */
	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
