/*
 * Dialog button handler that opens the ad wall, using the activity held by the given
 * VideoItemClickListener. Which button was pressed does not matter.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.content.DialogInterface;
import android.content.Intent;

import info.syvobex.vcbchg10165.plant360.myad.ui.AdWall;

/**
 * Opens the ad wall, where installing an ad earns a video.
 */
final class AdInstallClickListener implements DialogInterface.OnClickListener {
	final VideoItemClickListener listener;

	AdInstallClickListener(VideoItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		listener.activity.startActivity(new Intent(listener.activity, AdWall.class));
	}
}
