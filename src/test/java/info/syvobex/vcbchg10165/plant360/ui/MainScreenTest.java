/*
 * Drives the main activity and OuterMostFragment under Robolectric: the bottom bars and back key
 * switch the tab host, the banner pager advances on a timer and updates its dot row, the module
 * tabs mark themselves and move the pager, and each module page item opens its screen with set
 * extras. Drawable checks compare background resource ids through bg.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import info.syvobex.vcbchg10165.plant360.R;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Runs before each test and writes the static OuterMostFragment flag and the "isdiyinstall"
	 * time in "sharefreFile" before any activity is built.
	 */
	@Before
	public void noAdTimer() {
		OuterMostFragment.loaded = true;
		RuntimeEnvironment.getApplication().getSharedPreferences("sharefreFile", 0).edit()
				.putLong("isdiyinstall", System.currentTimeMillis()).commit();
	}

	private static int bg(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	@Test
	public void barsSwitchTabsAndBackReturnsHome() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Each tab gets a blank view as content, so switching tabs builds nothing from the real
		// tab screens.
		for (String tag : new String[] { "home", "video", "search", "more" })
			shadowOf(MainActivity.tabHost).getSpecByTag(tag).setContent(t -> new View(main));
		int[] bars = { R.id.home_bar, R.id.video_bar, R.id.search_bar, R.id.more_bar };
		int[] labels = { R.id.home_t, R.id.video_t, R.id.search_t, R.id.more_t };
		String[] tags = { "home", "video", "search", "more" };
		// Five rounds: i = 0 checks the start state on home, i = 1 to 3 click the video, search
		// and more bars, and i = 4 wraps to t = 0 and presses back, which must be consumed and
		// return to home.
		for (int i = 0; i < 5; i++) {
			int t = i % 4;
			if (t > 0)
				main.findViewById(bars[t]).performClick();
			else if (i > 0)
				assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK,
						new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			assertEquals(tags[t], MainActivity.tabHost.getCurrentTabTag());
			for (int b : bars)
				assertEquals(b == bars[t] ? R.drawable.tab_drawable_selected : R.drawable.tab_drawable,
						bg(main.findViewById(b)));
			// The label color is only checked after a switch, since round 0 touches nothing.
			if (i > 0)
				assertEquals(0xffffffff, ((TextView) main.findViewById(labels[t])).getCurrentTextColor());
		}
	}

	@Test
	public void bannerShowsHomeDataAndAdvancesWrapping() {
		OuterMostFragment f = Robolectric.buildActivity(OuterMostFragment.class).setup().get();
		assertArrayEquals(new String[] { "http://img.plant360.example/data/index/banner/rose.jpg",
				"http://img.plant360.example/banner/orchid.jpg",
				"http://img.plant360.example/banner/cactus.jpg" }, f.bannerUrls);
		assertEquals(3, f.jazzyPager.getAdapter().getCount());
		ViewGroup dots = f.findViewById(R.id.banner_dots);
		// Each 3-second idle moves the pager one page. The steps 0, 1, 2, 0 show that the third
		// advance wraps back to the first banner, with only the current dot on.
		for (int step : new int[] { 0, 1, 2, 0 }) {
			assertEquals(step, f.jazzyPager.getCurrentItem());
			for (int i = 0; i < 3; i++)
				assertEquals(i == step ? R.drawable.dot_on : R.drawable.dot_off, bg(dots.getChildAt(i)));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		}
	}

	@Test
	public void moduleTabsAndCursor() {
		OuterMostFragment f = Robolectric.buildActivity(OuterMostFragment.class).setup().get();
		String[] names = { "养花视频", "花卉图片", "多肉图片", "种植知识" };
		// Each tab and the cursor are a quarter of the display width; for example, 480 pixels
		// gives 120.
		int w = f.getWindowManager().getDefaultDisplay().getWidth() / 4;
		assertEquals(w, f.findViewById(R.id.cursor).getLayoutParams().width);
		ViewGroup tabs = f.findViewById(R.id.module_tabs);
		assertEquals(4, tabs.getChildCount());
		tabs.getChildAt(2).performClick();
		assertEquals(2, f.viewPager.getCurrentItem());
		for (int i = 0; i < 4; i++) {
			assertEquals(names[i], ((TextView) tabs.getChildAt(i)).getText());
			assertEquals(w, tabs.getChildAt(i).getLayoutParams().width);
			assertEquals(i == 2 ? R.drawable.shape_indicator : R.drawable.shape_indicator_start,
					bg(tabs.getChildAt(i)));
		}
	}

	@Test
	public void moduleItemOpensModuleScreen() {
		OuterMostFragment f = Robolectric.buildActivity(OuterMostFragment.class).setup().get();
		Map<String, Intent> opened = new HashMap<>();
		// Tabs 0 and 3 are clicked to bring pages into the pager. Results are keyed by the title
		// extra, so a page clicked twice is counted once, and four titles must appear.
		for (int tab : new int[] { 0, 3 }) {
			f.tabs[tab].performClick();
			shadowOf(Looper.getMainLooper()).idle();
			for (int i = 0; i < f.viewPager.getChildCount(); i++) {
				((AdapterView<?>) f.viewPager.getChildAt(i)).performItemClick(null, 0, 0);
				Intent in = shadowOf(f).getNextStartedActivity();
				opened.put(in.getStringExtra("title"), in);
			}
		}
		Object[][] expected = { { "养花视频", VideoActivity.class, 2 }, { "花卉图片", ImgAct.class, 3 },
				{ "多肉图片", ImgAct.class, 2 }, { "种植知识", ArticleAct.class, 2 } };
		assertEquals(4, opened.size());
		for (Object[] e : expected) {
			Intent in = opened.get(e[0]);
			assertEquals(((Class<?>) e[1]).getName(), in.getComponent().getClassName());
			assertEquals(e[2], ((List<?>) in.getSerializableExtra("info")).size());
			assertTrue(in.getBooleanExtra("visible", false));
		}
	}
}
