/*
 * Click listener that closes the video screen by finishing the VideoActivity it holds.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.view.View;

final class VideoFinishListener implements View.OnClickListener {
	final VideoActivity activity;

	VideoFinishListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
