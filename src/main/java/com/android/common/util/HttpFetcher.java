/*
 * Downloads a URL with a blocking HTTP GET and returns the response body as a single string, or an
 * empty string when there is no body or anything fails.
 */
package com.android.common.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpFetcher {
	private static final String tag = HttpFetcher.class.getSimpleName();

	public static String fetch(String urlString) {
		InputStreamReader iReader = null;
		BufferedReader reader = null;
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpParams params = httpClient.getParams();
			// 设置内容字符集
			params.setParameter("http.protocol.content-charset", "UTF-8");
			// 连接超时
			HttpConnectionParams.setConnectionTimeout(params, 6000);
			// 读取超时
			HttpConnectionParams.setSoTimeout(params, 6000);

			// 连接对象使用HttpGet发送
			HttpGet getMethod = new HttpGet(urlString);
			// 执行请求
			HttpResponse response = httpClient.execute(getMethod);
			// 获取返回内容entity
			HttpEntity entity = response.getEntity();
			// The status code is not checked, so whatever body the server sends is returned.
			if (entity != null) {
				StringBuffer buffer = new StringBuffer("");
				iReader = new InputStreamReader(entity.getContent(), "UTF-8");
				reader = new BufferedReader(iReader, 8192);
				// readLine drops line terminators, so a body "a\nb" comes back as "ab".
				for (String line = reader.readLine(); line != null; line = reader
						.readLine()) {
					buffer.append(line);
				}
				return buffer.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The buffered reader is closed first, then the stream reader under it; close failures
			// are only printed.
			if (reader != null)
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			if (iReader != null)
				try {
					iReader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
		return "";
	}
}
