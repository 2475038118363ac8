/*
 * Touch listener for LazyScrollView that schedules the ScrollHandler position check 200 ms after a
 * finger lifts.
 */
package info.syvobex.vcbchg10165.plant360.ui.img;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTouchListener implements View.OnTouchListener {

	final LazyScrollView scrollView;

	ScrollTouchListener(LazyScrollView scrollView) {
		super();
		this.scrollView = scrollView;
	}

	/**
	 * 手指抬起 (ACTION_UP) 时，延时触发滚动检查。
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (scrollView.view != null && scrollView.onScrollListener != null) {
				scrollView.handler.sendMessageDelayed(
						scrollView.handler.obtainMessage(1),
						200L);
			}
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the scroll view still handles the touch
		// itself.
		return false;
	}

}
