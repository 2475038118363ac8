package info.syvobex.vcbchg10165.plant360.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Drives the banner auto-advance on the given looper.
 */
final class BannerHandler extends Handler {
	final OuterMostFragment fragment;

	BannerHandler(OuterMostFragment fragment, Looper loop) {
		super(loop);
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// Advance the banner, wrapping to the first page, every 3 seconds
			int cur = fragment.jazzyPager.getCurrentItem();
			int count = fragment.bannerUrls.length;
			// On the last page, cur is set to -1 so the next page is 0; with 3 banners, index 2
			// wraps to 0.
			if (cur == count - 1)
				cur = -1;
			fragment.jazzyPager.setCurrentItem(cur + 1);
			// Each tick schedules the next one, so the loop runs until message 1 is removed from
			// uiHandler.
			fragment.uiHandler.sendEmptyMessageDelayed(1, 3000);
			break;
		}
	}
}
