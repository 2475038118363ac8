/*
 * Click listener for MaliadAdWall's close button, which finishes the activity; the activity
 * ignores both the back key and touches outside its window.
 */
package info.syvobex.vcbchg10165.plant360.myad.ui;

import android.view.View;

final class MaliadCloseClickListener implements View.OnClickListener {

	final MaliadAdWall wall;

	MaliadCloseClickListener(MaliadAdWall wall) {
		this.wall = wall;
	}

	@Override
	public final void onClick(View v) {
		wall.finish();
	}

}
