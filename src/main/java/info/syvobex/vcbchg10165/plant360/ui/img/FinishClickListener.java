/*
 * Click handler that closes the ImgActivity it holds by calling finish() on any click.
 */
package info.syvobex.vcbchg10165.plant360.ui.img;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

	final ImgActivity activity;
	
	FinishClickListener(ImgActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
