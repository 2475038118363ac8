/*
 * Handles the result of loading ad settings. Failure only logs activeOpen. Success with a positive
 * activeOpen starts ad setup on the main activity and then rechecks the dialog.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import com.ads.config.AdSettings;

final class AdSettingCallback implements com.ads.config.AdSettingCallback {
	final MainActivity activity;

	AdSettingCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure() {
		System.out.println("getAdSettingFailed-------ZZServerConfig.isActiveOpen----------"
				+ AdSettings.activeOpen);

	}


	@Override
	public void onSuccess() {
		System.out.println("getAdSettingSuccess-------ZZServerConfig.isActiveOpen----------"
				+ AdSettings.activeOpen);
		if (AdSettings.activeOpen > 0) {
			if (activity.handler != null) {
				// MainAdHandler treats message 1000 as ad SDK initialisation; the null check skips
				// the message when no handler is set yet.
				activity.handler.sendEmptyMessage(1000);
			}
			activity.checkDialogShow();
		}

	}
}
