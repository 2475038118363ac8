/*
 * Started service that takes an app name and a download URL from the intent, prepares the APK
 * file, posts a download notification and starts a worker thread. downloadFile streams the URL to
 * a path and returns the byte count. The state lives in package-visible static fields, so each new
 * start replaces the name and URL left by the one before.
 */
package info.syvobex.vcbchg10165.plant360.myad.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an ad's APK to Download/<app name>.apk and then offers its install in a notification.
 */
public class UpdateService extends Service {

	static String downloadUrl;
	static String appName;
	static Notification notification;
	static NotificationManager notificationManager;
	static PendingIntent pendingIntent;
	static Handler handler;

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only used through startService.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		appName = intent.getStringExtra("appName");
		downloadUrl = intent.getStringExtra("downloadUrl");
		ApkFileStore.prepareApkFile(appName);
		handler = new UpdateHandler(this);
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notification = new Notification(android.R.drawable.stat_sys_download, "正在下载",
				System.currentTimeMillis());
		notification.setLatestEventInfo(this, appName, "正在下载", null);
		// The id is the same on every start, so a newer download's notification replaces the one
		// already shown.
		notificationManager.notify(2130903058, notification);
		new UpdateThread(this).start();
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * @return 写入的字节数
	 */
	long downloadFile(String url, String path) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		InputStream in = connection.getInputStream();
		FileOutputStream out = new FileOutputStream(path);
		long size = 0;
		byte[] buffer = new byte[4096];
		// Copies the body in 4 KB chunks until read returns -1, summing the bytes actually read.
		// For example, a 9192-byte body gives 4096 + 4096 + 1000 = 9192.
		for (int len = in.read(buffer); len != -1; len = in.read(buffer)) {
			out.write(buffer, 0, len);
			size += len;
		}
		out.close();
		in.close();
		return size;
	}
}
