/*
 * Runs the delayed scroll-position check that ScrollTouchListener posts as message 1. It reports
 * bottom, top or mid-scroll to the view's ScrollListener.
 */
package info.syvobex.vcbchg10165.plant360.ui.img;

import android.os.Handler;
import android.os.Message;

final class ScrollHandler extends Handler {

	final LazyScrollView scrollView;

	ScrollHandler(LazyScrollView scrollView) {
		super();
		this.scrollView = scrollView;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// Bottom is tested first. Content 2000 px tall, a view 800 px high and scrollY 1200 give
		// 2000 <= 2000, which counts as bottom. Content shorter than the view also counts as
		// bottom, even at scrollY 0.
		case 1:
			// 当前view的高度h + 原点位置Y = 滚动总高度h
			if (scrollView.view.getMeasuredHeight() <= scrollView.getScrollY()
					+ scrollView.getHeight()) {
				if (scrollView.onScrollListener != null) {
					scrollView.onScrollListener.onScrollToBottom();
				}
			} else if (scrollView.getScrollY() == 0) {
				if (scrollView.onScrollListener != null) {
					scrollView.onScrollListener.onScrollToTop();
				}
			} else {
				if (scrollView.onScrollListener != null) {
					scrollView.onScrollListener.onScroll();
				}
			}
			break;
		}
	}

}
