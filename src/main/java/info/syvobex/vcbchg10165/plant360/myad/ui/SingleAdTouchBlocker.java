/*
 * Touch listener for AdWall's pager that returns true, consuming the event and blocking swipes,
 * when the loaded ad list has zero or one entry. Otherwise it returns false so the pager handles
 * the touch normally.
 */
package info.syvobex.vcbchg10165.plant360.myad.ui;

import android.view.MotionEvent;
import android.view.View;

final class SingleAdTouchBlocker implements View.OnTouchListener {

	final AdWallSetupRunnable setup;

	SingleAdTouchBlocker(AdWallSetupRunnable setup) {
		this.setup = setup;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (setup.task.adInfos.size() == 0 || setup.task.adInfos.size() == 1)
			return true;
		return false;
	}

}
