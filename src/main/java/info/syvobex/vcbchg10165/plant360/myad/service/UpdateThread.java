/*
 * Runs UpdateService.downloadFile on a background thread to fetch UpdateService.downloadUrl into
 * ApkFileStore.apkFile. It then reports through service.handler: what 1 when a positive size comes
 * back, what 0 when an exception is thrown.
 */
package info.syvobex.vcbchg10165.plant360.myad.service;

import android.os.Message;

final class UpdateThread extends Thread {

	final UpdateService service;

	UpdateThread(UpdateService updateService) {
		service = updateService;
	}

	@Override
	public final void run() {
		Message msg = new Message();
		try {
			long downloadSize = service.downloadFile(
					UpdateService.downloadUrl,
					ApkFileStore.apkFile.toString());
			if (downloadSize > 0) {
				// 下载成功
				msg.what = 1;
				service.handler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = 0;
			service.handler.sendMessage(msg);
		}
	}
}
