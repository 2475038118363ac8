/*
 * Builds ImgActivity with 16 images and checks three things: the images are laid out in two
 * columns of half the display width, a click starts an activity with that image's position, and
 * scrolling to the bottom raises pageIndex and shows one more image.
 */
package info.syvobex.vcbchg10165.plant360.ui.img;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import info.syvobex.vcbchg10165.plant360.R;
import info.syvobex.vcbchg10165.plant360.model.ImageItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImgActivityTest {

	@Test
	public void imagesFillTwoColumnsOpenPagerAndNextPageLoadsAtBottom() {
		RuntimeEnvironment.getApplication().getSharedPreferences("sharefreFile", 0).edit()
				.putLong("isdiyinstall", System.currentTimeMillis()).commit();
		ArrayList<ImageItem> images = new ArrayList<>();
		for (int i = 0; i < 16; i++) {
			images.add(new ImageItem());
			// one picture under distinct URIs: the image loader drops a pending load of a same URI
			images.get(i).setImgUrl("drawable://" + "0".repeat(i) + R.drawable.placeholder);
		}
		ImgActivity a = Robolectric.buildActivity(ImgActivity.class, new Intent(
				RuntimeEnvironment.getApplication(), ImgActivity.class).putExtra("info", images)).setup().get();
		awaitShown(a, 8, 7);
		assertEquals(a.getWindowManager().getDefaultDisplay().getWidth() / 2,
				a.columns.get(1).getChildAt(0).getLayoutParams().width);
		a.columns.get(1).getChildAt(0).performClick();
		// column 1 holds the odd indexes
		assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("position", 0) % 2);
		LazyScrollView scroll = a.findViewById(R.id.palace_scrollView);
		// Scrolling to y = 0 and then y = 5000, and lifting the finger, gives pageIndex y / 5000:
		// 0 at the top and 1 after the bottom.
		for (int y : new int[] { 0, 5000 }) {
			scroll.scrollTo(0, y);
			scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			assertEquals(y / 5000, a.pageIndex);
		}
		awaitShown(a, 9, 7);
	}

	/**
	 * Polls for up to 5 seconds of real time, idling the main looper and parking 10 ms between
	 * checks. It fails the test if the columns still lack the expected counts when time runs out.
	 */
	private static void awaitShown(ImgActivity a, int left, int right) {
		long end = System.currentTimeMillis() + 5000;
		while (a.columns.get(0).getChildCount() != left || a.columns.get(1).getChildCount() != right) {
			assertTrue(System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			LockSupport.parkNanos(10_000_000);
		}
	}
}
