/*
 * Auto-advances MaliadAdWall's pager. Each message with what 1 moves to the next page, wrapping
 * from the last page back to the first, and schedules another message 1 three seconds later, so a
 * single message starts an endless cycle. For example, with 3 pages, item 2 is set to -1 and the
 * pager moves to page 0.
 */
package info.syvobex.vcbchg10165.plant360.myad.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MaliadAdWallHandler extends Handler {

	final MaliadAdWall wall;

	MaliadAdWallHandler(MaliadAdWall wall, Looper looper) {
		super(looper);
		this.wall = wall;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			int currentItem = wall.viewPager.getCurrentItem();
			if (currentItem == wall.gridViews.length - 1) {
				currentItem = -1;
			}
			wall.viewPager.setCurrentItem(currentItem + 1);
			wall.handler.sendEmptyMessageDelayed(1, 3000);
			break;
		default:
			break;
		}
	}
}
