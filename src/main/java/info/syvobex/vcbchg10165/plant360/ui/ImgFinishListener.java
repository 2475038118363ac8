/*
 * Click listener that closes the image screen by finishing its ImgAct.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.view.View;

final class ImgFinishListener implements View.OnClickListener {
	final ImgAct activity;

	ImgFinishListener(ImgAct activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
