/*
 * Click listener for AdWall's close button; a click simply finishes the activity.
 */
package info.syvobex.vcbchg10165.plant360.myad.ui;

import android.view.View;

final class AdWallCloseListener implements View.OnClickListener {

	final AdWall wall;
	AdWallCloseListener(AdWall wall) {
		this.wall = wall;
	}
	@Override
	public final void onClick(View v) {
		wall.finish();
	}

}
