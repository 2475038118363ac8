/*
 * Tests the content screens over the shipped data: the video list, search, the more list, the
 * article list and detail page, and the image grid. Before each test it stores the current time
 * under the "isdiyinstall" key in shared preferences, the key the install receiver writes. start
 * points any intent at a screen so extras from an earlier tap carry over, and tap clicks a list
 * position and returns the intent that click started.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ads.config.AdSettings;

import info.syvobex.vcbchg10165.plant360.R;
import info.syvobex.vcbchg10165.plant360.model.ArticleItem;
import info.syvobex.vcbchg10165.plant360.model.ImageItem;
import info.syvobex.vcbchg10165.plant360.model.VideoItem;
import info.syvobex.vcbchg10165.plant360.ui.img.ImgActivity;
import info.syvobex.vcbchg10165.plant360.vitamio.VideoPlayer;

import java.io.Serializable;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

	@Before
	public void noAdTimer() {
		RuntimeEnvironment.getApplication().getSharedPreferences("sharefreFile", 0).edit()
				.putLong("isdiyinstall", System.currentTimeMillis()).commit();
	}

	private static <T extends Activity> T start(Class<T> screen, Intent in) {
		// setClass rewrites the given intent in place, keeping its extras for the new screen.
		return Robolectric.buildActivity(screen, in.setClass(RuntimeEnvironment.getApplication(), screen))
				.setup().get();
	}

	/** Taps item pos of the screen's list and returns the intent it started. */
	private static Intent tap(Activity a, int list, int pos) {
		((AdapterView<?>) a.findViewById(list)).performItemClick(null, pos, pos);
		// Returns null when the click started nothing.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void videosTabPlaysTappedVideoWhenAdsOff() {
		// With ads off, tapping a video goes straight to the player without the gate.
		AdSettings.activeOpen = 0;
		AdSettings.saveSettings(RuntimeEnvironment.getApplication());
		VideoActivity a = start(VideoActivity.class, new Intent());
		ListView list = a.findViewById(R.id.video_list);
		assertEquals(5, list.getAdapter().getCount());
		// Opened from a plain intent, the list hides its header.
		assertEquals(View.GONE, a.findViewById(R.id.video_header).getVisibility());
		Intent in = tap(a, R.id.video_list, 2);
		assertEquals(VideoPlayer.class.getName(), in.getComponent().getClassName());
		// Position 2 is the third video, id 203, passed under "info".
		assertEquals("203", ((VideoItem) in.getSerializableExtra("info")).getId());
	}

	@Test
	public void searchFoundOpensVideosElseSaysNothingFound() {
		SearchActivity s = start(SearchActivity.class, new Intent());
		// "多肉" matches two titles; the results go to VideoActivity with the query as title and
		// visible set to true.
		s.searchText.setText("多肉");
		s.findViewById(R.id.search_btn).performClick();
		Intent in = shadowOf(s).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), in.getComponent().getClassName());
		List<?> found = (List<?>) in.getSerializableExtra("info");
		assertEquals("多肉叶插教程", ((VideoItem) found.get(0)).getTitle());
		assertEquals("多肉配土", ((VideoItem) found.get(1)).getTitle());
		assertEquals(2, found.size());
		assertEquals("多肉", in.getStringExtra("title"));
		assertTrue(in.getBooleanExtra("visible", false));
		// A term with no match and a blank term both give the same toast and start nothing.
		for (String text : new String[] { "仙人掌", " " }) {
			ShadowToast.reset();
			s.searchText.setText(text);
			s.findViewById(R.id.search_btn).performClick();
			assertEquals("好遗憾，没有搜索到相关内容！！！", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(s).getNextStartedActivity());
		}
	}

	@Test
	public void moreItemsOpenTheirScreens() {
		MoreActivity m = start(MoreActivity.class, new Intent());
		// Each more item's target screen and title, in list order.
		Object[][] expected = { { VideoActivity.class, "园艺视频" }, { ImgActivity.class, "花卉图库" },
				{ ArticleAct.class, "养花知识" }, { ArticleDetailAct.class, "每日一文" } };
		for (int i = 0; i < 4; i++) {
			Intent in = tap(m, R.id.more_list, i);
			assertEquals(((Class<?>) expected[i][0]).getName(), in.getComponent().getClassName());
			assertEquals(expected[i][1], in.getStringExtra("title"));
		}
		// The fourth item, the daily article, also carries its article under "info".
		assertEquals("绿植净化空气", ((ArticleItem) tap(m, R.id.more_list, 3).getSerializableExtra("info"))
				.getTitle());
	}

	@Test
	public void articleListOpensPageAndLinksRoute() {
		// The third more item opens the article list for the article module.
		Intent list = tap(start(MoreActivity.class, new Intent()), R.id.more_list, 2);
		ArticleAct a = start(ArticleAct.class, list);
		ArticleDetailAct d = start(ArticleDetailAct.class, tap(a, R.id.article_list, 1));
		assertEquals("常见病虫害", ((ArticleItem) d.getIntent().getSerializableExtra("info")).getTitle());
		ShadowWebView web = shadowOf(d.webView);
		// The page URL was resolved under the more file's base directory.
		assertEquals("http://img.plant360.example/data/more/article/pest.html", web.getLastLoadedUrl());
		// mailto and tel links are handed to an ACTION_VIEW intent, and the client returns true so
		// the web view does not load them.
		for (String url : new String[] { "mailto:info@plant360.example", "tel:10086" }) {
			assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(d.webView, url));
			Intent out = shadowOf(d).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, out.getAction());
			assertEquals(Uri.parse(url), out.getData());
		}
		// An http link loads in the web view and starts no activity.
		web.getWebViewClient().shouldOverrideUrlLoading(d.webView, "http://www.plant360.example/a.html");
		assertEquals("http://www.plant360.example/a.html", web.getLastLoadedUrl());
		assertNull(shadowOf(d).getNextStartedActivity());
	}

	@Test
	public void imageGridOpensPagerAtTappedImage() {
		// Three empty items are enough, since only positions and the list size are checked.
		ImgAct grid = start(ImgAct.class, new Intent().putExtra("info",
				(Serializable) List.of(new ImageItem(), new ImageItem(), new ImageItem())));
		Intent in = tap(grid, R.id.grid_pic, 1);
		assertEquals(3, ((List<?>) in.getSerializableExtra("list")).size());
		// The pager receives the whole list under "list" and opens at the tapped position, 1.
		assertEquals(1, start(ViewPagerActivity.class, in).pager.getCurrentItem());
	}
}
