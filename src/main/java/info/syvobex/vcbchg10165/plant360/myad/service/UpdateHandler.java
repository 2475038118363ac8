/*
 * Turns the outcome of UpdateThread's download into a notification on the thread that created this
 * handler, then stops UpdateService. what 0 posts a failure notice with no click action. what 1
 * builds an install intent for ApkFileStore.apkFile and attaches it to a success notice. Both
 * cases use the same notification id, so a later notice replaces an earlier one.
 */
package info.syvobex.vcbchg10165.plant360.myad.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import info.syvobex.vcbchg10165.plant360.R;

final class UpdateHandler extends Handler {

	final UpdateService service;

	UpdateHandler(UpdateService updateService) {
		service = updateService;
	}

	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			service.notification.flags = Notification.FLAG_AUTO_CANCEL;
			service.notification.setLatestEventInfo(service,
					service.appName, service.getString(R.string.download_failed),
					null);
			service.notificationManager.notify(2130903058,
					service.notification);
			service.stopSelf();
			break;
		case 1:
			// The install intent points at the file set by ApkFileStore.prepareApkFile, so that
			// method must have run before this message arrives.
			Uri uri = Uri.fromFile(ApkFileStore.apkFile);
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.setDataAndType(uri,
					"application/vnd.android.package-archive");
			service.pendingIntent = PendingIntent.getActivity(
					service, 0, install, 0);
			service.notification.flags = Notification.FLAG_AUTO_CANCEL;
			service.notification.setLatestEventInfo(service,
					service.appName, service.getString(R.string.download_finished),
					service.pendingIntent);
			service.notificationManager.notify(2130903058,
					service.notification);
			service.stopSelf();
		}
	}

}
