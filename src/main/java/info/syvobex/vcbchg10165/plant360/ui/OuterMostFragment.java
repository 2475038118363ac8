/*
 * Home activity, built once in onCreate. First comes a banner pager with one image and one dot per
 * URL, driven by a handler message three seconds after setup. Then comes a second pager with one
 * list page per index module from the home data file, capped at five, with a row of equal-width
 * tabs and a cursor. Separate listener classes call back into the package-visible fields and
 * methods. A module's type picks its page kind: videos in a list, images in a three-column grid,
 * anything else as articles in a list.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import info.syvobex.vcbchg10165.plant360.R;
import info.syvobex.vcbchg10165.plant360.VideoApplication;
import info.syvobex.vcbchg10165.plant360.adapter.ArticleAdapter;
import info.syvobex.vcbchg10165.plant360.adapter.ImgAdapter;
import info.syvobex.vcbchg10165.plant360.adapter.PageViewAdapter;
import info.syvobex.vcbchg10165.plant360.adapter.VideoAdapter;
import info.syvobex.vcbchg10165.plant360.data.ContentLoader;
import info.syvobex.vcbchg10165.plant360.model.ArticleItem;
import info.syvobex.vcbchg10165.plant360.model.ImageItem;
import info.syvobex.vcbchg10165.plant360.model.VideoItem;
import info.syvobex.vcbchg10165.plant360.widget.JazzyViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The home tab: a banner that advances every 3 seconds over a pager with one page per index
 * module, at most five, each page listing its module.
 */
public class OuterMostFragment extends Activity {

	/**
	 * Data file name passed to ContentLoader both for the banner URLs and for the modules.
	 */
	static final String HOME_DATA = "home.dat";
	static boolean loaded = false;

	VideoApplication application;
	String[] bannerUrls;
	/**
	 * The image views and the dots share indices with bannerUrls: entry i of each belongs to URL
	 * i.
	 */
	ImageView[] pageImages;
	ImageView[] dots;
	JazzyViewPager jazzyPager;
	Handler uiHandler;

	TextView[] tabs;
	View cursor;
	int totalCount;
	int tabWidth;
	/**
	 * These are tabWidth times 2, 3 and 4. For example, a 720 px screen with four pages gives a
	 * tabWidth of 180 and offsets of 360, 540 and 720.
	 */
	int offsetTwo;
	int offsetThree;
	int offsetFour;
	int selectedIndex;
	ViewPager viewPager;
	/**
	 * Created when the activity object is constructed, before onCreate runs.
	 */
	DialogInterface.OnKeyListener keyListener = new FragmentBackKeyListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		application = (VideoApplication) getApplication();
		// Both init steps look up views, so they must run after setContentView. Banner setup comes
		// first.
		initBanner();
		initModules();
	}

	private void initBanner() {
		bannerUrls = ContentLoader.getBannerUrls(this, HOME_DATA);
		// The array lengths follow the URL count, so an empty URL array gives no images and no
		// dots.
		pageImages = new ImageView[bannerUrls.length];
		dots = new ImageView[bannerUrls.length];
		LinearLayout dotContainer = (LinearLayout) findViewById(R.id.banner_dots);
		for (int i = 0; i < bannerUrls.length; i++) {
			pageImages[i] = new ImageView(this);
			pageImages[i].setScaleType(ImageView.ScaleType.FIT_XY);
			dots[i] = new ImageView(this);
			// Only the first dot starts highlighted, matching the pager's starting page 0.
			dots[i].setBackgroundResource(i == 0 ? R.drawable.dot_on : R.drawable.dot_off);
			dotContainer.addView(dots[i]);
		}
		jazzyPager = (JazzyViewPager) findViewById(R.id.banner_pager);
		jazzyPager.setAdapter(new BannerPagerAdapter(this));
		jazzyPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		jazzyPager.setOnTouchListener(new BannerTouchListener(this));
		// The handler is bound to the main looper, so BannerHandler touches views on the UI
		// thread. Message 1 is delivered 3000 ms after setup.
		uiHandler = new BannerHandler(this, getMainLooper());
		uiHandler.sendEmptyMessageDelayed(1, 3000);
	}

	/**
	 * Highlights the dot at position and turns every other dot off. For example, position 2 of 4
	 * lights dot 2 only, and a position outside the range leaves all dots off.
	 */
	void onBannerPageSelected(int position) {
		for (int i = 0; i < dots.length; i++) {
			dots[i].setBackgroundResource(i == position ? R.drawable.dot_on : R.drawable.dot_off);
		}
	}

	private void initModules() {
		List<View> pages = new ArrayList<View>();
		List<String> names = new ArrayList<String>();
		// "3" 视频, "2" 图片, "1" 文章; 每个模块一页, 最多五页
		Map<String, Object> modules = ContentLoader.getIndexModules(this, HOME_DATA);
		// Each map key is a module type, and its value is a list of modules, each itself a list of
		// items. Which modules fit under the cap follows the map's iteration order.
		for (Map.Entry<String, Object> entry : modules.entrySet()) {
			for (List module : (List<List>) entry.getValue()) {
				// Modules beyond the fifth page are skipped. Since createPage adds one name per
				// page, names.get(i) is always page i's title.
				if (pages.size() < 5) {
					pages.add(createPage(entry.getKey(), module, names));
				}
			}
		}
		totalCount = pages.size();
		// Integer division: 720 px over 3 pages gives 240 each. At least one module is needed
		// here; with zero pages this throws ArithmeticException.
		tabWidth = getWindowManager().getDefaultDisplay().getWidth() / totalCount;
		offsetTwo = tabWidth * 2;
		offsetThree = tabWidth * 3;
		offsetFour = tabWidth * 4;
		LinearLayout tabContainer = (LinearLayout) findViewById(R.id.module_tabs);
		tabs = new TextView[totalCount];
		for (int i = 0; i < totalCount; i++) {
			tabs[i] = new TextView(this);
			tabs[i].setText(names.get(i));
			tabs[i].setGravity(Gravity.CENTER);
			// Tab 0 starts with the selected background, which matches the pager's first page.
			tabs[i].setBackgroundResource(i == 0 ? R.drawable.shape_indicator
					: R.drawable.shape_indicator_start);
			// Each tab's listener carries that tab's index.
			tabs[i].setOnClickListener(new TabClickListener(this, i));
			tabContainer.addView(tabs[i], new LinearLayout.LayoutParams(tabWidth,
					LinearLayout.LayoutParams.MATCH_PARENT));
		}
		cursor = findViewById(R.id.cursor);
		// The cursor is exactly one tab wide.
		cursor.getLayoutParams().width = tabWidth;
		viewPager = (ViewPager) findViewById(R.id.module_pager);
		viewPager.setAdapter(new PageViewAdapter(pages));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	/**
	 * A page listing the module; a tap opens the module's own screen.
	 */
	private View createPage(String type, List module, List<String> names) {
		AbsListView page;
		Class<?> screen;
		String name;
		// Types are compared as strings: every key other than "3" or "2", not only "1", takes the
		// article branch.
		if (type.equals("3")) {
			page = new ListView(this);
			page.setAdapter(new VideoAdapter(this, module, application.getImageLoader()));
			screen = VideoActivity.class;
			// The tab title comes from the first item's name, so an empty module throws
			// IndexOutOfBoundsException here.
			name = ((VideoItem) module.get(0)).getName();
		} else if (type.equals("2")) {
			page = new GridView(this);
			((GridView) page).setNumColumns(3);
			page.setAdapter(new ImgAdapter(this, module, application.getImageLoader()));
			screen = ImgAct.class;
			name = ((ImageItem) module.get(0)).getName();
		} else {
			page = new ListView(this);
			page.setAdapter(new ArticleAdapter(this, module, application.getImageLoader()));
			screen = ArticleAct.class;
			name = ((ArticleItem) module.get(0)).getName();
		}
		// Added in page order; initModules relies on names and pages growing together.
		names.add(name);
		page.setOnItemClickListener(new ModuleItemClickListener(this, screen, module, name));
		return page;
	}
}
