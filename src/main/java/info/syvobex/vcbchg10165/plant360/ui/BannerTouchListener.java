/*
 * Stops the banner pager from handling touches when it has zero or one banner URL, so swiping
 * works only with two or more.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.view.MotionEvent;
import android.view.View;

final class BannerTouchListener implements View.OnTouchListener {
	final OuterMostFragment fragment;

	BannerTouchListener(OuterMostFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Swallow touches when there is nothing to swipe to
		if (fragment.bannerUrls.length == 0 || fragment.bannerUrls.length == 1)
			return true;
		// Returning false lets the pager take the touch as a normal swipe.
		return false;
	}
}
