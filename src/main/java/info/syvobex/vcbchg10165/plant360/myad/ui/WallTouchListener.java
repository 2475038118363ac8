package info.syvobex.vcbchg10165.plant360.myad.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returning true consumes the touch, so with zero or one item the pager cannot be swiped.
 */
final class WallTouchListener implements View.OnTouchListener {
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// swallow touches when there is nothing to page through
		return task.host.wall.itemList.size() == 0 || task.host.wall.itemList.size() == 1;
	}
	
	private final WallInitTask task;
	
	WallTouchListener(WallInitTask task) {
		this.task = task;
	}
}
