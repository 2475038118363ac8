package b.a.d;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the ad SDK's helper: tells whether the device has a connected network.
 */
public class SDKUtils {

	private final Context context;

	public SDKUtils(Context context) {
		this.context = context;
	}

	public boolean isConnect() {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
