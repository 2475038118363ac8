/*
 * Decides whether a tapped video may play. A per-video .dat file under the ad path marks it as
 * unlocked. If the file is missing and ads are active, one free unlock from installApkDialogNum is
 * spent when any remain; otherwise a dialog asks the user to look at the ads first. Videos already
 * unlocked, and any video when activeOpen is 0, play at once and increase the play count.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.ads.config.AdSettings;
import com.ads.config.FilePathUtil;
import com.android.common.util.FileUtil;
import com.android.common.util.Logger;
import info.syvobex.vcbchg10165.plant360.data.PlayCounter;

import java.io.File;
import java.io.IOException;

final class VideoItemClickListener implements AdapterView.OnItemClickListener {
	final VideoActivity activity;

	VideoItemClickListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> av, View v, int pos, long id) {
		// A marker file per video records that it has already been unlocked
		String fileName = FilePathUtil
				.resolveAdPath(activity.getApplicationContext(), activity.getPackageName(),
						activity.videos.get(pos).getId() + ".dat");
		Logger.debug(VideoActivity.TAG, "item click----------fileName="
				+ fileName);
		// Settings are reloaded on each click, so activeOpen and installApkDialogNum reflect the
		// last saved values.
		AdSettings.loadSettings(activity.getApplicationContext());
		if (!FileUtil.exists(fileName)
				&& AdSettings.activeOpen != 0) {
			if (AdSettings.installApkDialogNum > 0) {
				File file = new File(fileName);
				try {
					file.createNewFile();
					// The count goes down only after the marker file is created. With
					// installApkDialogNum at 2, the first two locked videos tapped are unlocked
					// and the count reaches 0.
					AdSettings.installApkDialogNum -= 1;
					AdSettings.saveSettings(activity.getApplicationContext());
					activity.toVideoPlay(pos);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				new AlertDialog.Builder(activity)
						.setMessage("观看此视频要先安装广告哦")
						.setPositiveButton(
								"先看看有什么广告",
								new AdInstallClickListener(this)).setCancelable(false)
						.setOnKeyListener(activity.keyListener).create().show();
			}
		} else {
			activity.toVideoPlay(pos);
			// Only this branch increases PlayCounter; a video opened by spending an unlock is not
			// counted here.
			PlayCounter.increasePlayNum(activity.videos.get(pos).getId());
		}
	}
}
