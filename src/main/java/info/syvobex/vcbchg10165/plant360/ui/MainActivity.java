/*
 * Hosts four tabs, each backed by its own activity inside the TabHost, and switches them from a
 * custom bar of four layouts rather than the built-in indicators. A click restyles every bar as
 * unselected, animates the outgoing view, switches the tab, marks the chosen bar and animates the
 * incoming view. Creation loads ad settings with a callback and creates a static Timer, which is
 * shared with AdLauncher and recreated on each return to the home tab. MainAdHandler gets message
 * 1001 when a pop-up is due, capped through popTimes.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.common.util.Logger;

import info.syvobex.vcbchg10165.plant360.R;
import info.syvobex.vcbchg10165.plant360.myad.launch.AdLauncher;
import com.ads.config.AdSettingLoader;

import java.util.Timer;

public class MainActivity extends TabActivity implements View.OnClickListener {
	Intent homeIntent;
	Intent videoIntent;
	Intent searchIntent;
	Intent moreIntent;
	final Handler uiHandler = new Handler();

	/**
	 * Each tab's indicator uses its string resource as the label and the same R.drawable.tab icon,
	 * and its content is the activity intent passed in.
	 */
	private TabHost.TabSpec createTabSpec(String tag, int strId, Intent intent) {
		TabHost.TabSpec tabSpec = tabHost
				.newTabSpec(tag)
				.setIndicator(this.getString(strId),
						this.getResources().getDrawable(R.drawable.tab))
				.setContent(intent);
		return tabSpec;
	}

	static void logShowDialog() {
		Logger.debug(TAG, "---------showdialog--------------");
	}

	/**
	 * Always returns true so it can sit inside the && in checkDialogShow; it only runs when the
	 * count check before it passes.
	 */
	static boolean markDialogShown() {
		dialogShown = true;
		return true;
	}

	/**
	 * A pop-up is due while fewer than MAX_POP_TIMES were shown since the start.
	 */
	void checkDialogShow() {
		// popTimes only grows through countTimes, so with MAX_POP_TIMES = 2 the check passes at
		// counts 0 and 1 and stops after countTimes has run twice.
		if (popTimes < MAX_POP_TIMES && markDialogShown()) {
			logShowDialog();
			handler.sendEmptyMessage(1001);
		}
	}

	void countTimes() {
		popTimes++;
	}

	@Override
	public void onClick(View v) {
		boolean isForward = false;
		// Clicking the bar that is already current does nothing, including no timer cancel.
		if (currentTabId != v.getId()) {
			OuterMostFragment.loaded = true;
			// A cancelled java.util.Timer cannot be scheduled again, which is why the home case
			// below builds a new one.
			timer.cancel(); // 取消定时器
			// tabChanged is static and is never reset here, so it stays true for the rest of the
			// process.
			if (!tabChanged) {
				tabChanged = true;
			}
			// All four bars are reset first, and the switch then marks only the chosen bar's
			// background and label.
			tabIconHome.setImageResource(R.drawable.ic_home);
			tabHome.setBackgroundResource(R.drawable.tab_drawable);
			tabLabelHome.setTextColor(unselectedColor);
			tabIconVideo.setImageResource(R.drawable.ic_video);
			tabVideo.setBackgroundResource(R.drawable.tab_drawable);
			tabLabelVideo.setTextColor(unselectedColor);
			tabIconSearch.setImageResource(R.drawable.ic_search);
			tabSearch.setBackgroundResource(R.drawable.tab_drawable);
			tabLabelSearch.setTextColor(unselectedColor);
			tabIconMore.setImageResource(R.drawable.ic_more);
			tabMore.setBackgroundResource(R.drawable.tab_drawable);
			tabLabelMore.setTextColor(unselectedColor);
			int id = v.getId();
			// Direction comes from comparing the raw view ids: a larger target id counts as moving
			// forward.
			if (currentTabId < id) {
				isForward = true;
			}
			if (isForward) {
				// The exit animation runs on the outgoing view before the tab switch, and the
				// enter animation runs on the new current view after it.
				tabHost.getCurrentView().startAnimation(exitForward);
			} else {
				tabHost.getCurrentView().startAnimation(exitBackward);
			}
			switch (id) {
			case R.id.home_bar:
				SharedPreferences prefs2 = this
						.getSharedPreferences("sharefreFile", MODE_PRIVATE);
				// Same preferences file as the prefs field; a missing value reads as 0, so the
				// check passes.
				long isDiyInstallationTime = prefs2.getLong("isdiyinstall", 0);

				// more than a day since the stored time
				if (System.currentTimeMillis() - isDiyInstallationTime > 24 * 60
						* 60 * 1000) {
					// tabChanged was already set true above, so this always replaces the timer
					// cancelled at the top; if under a day has passed, the timer stays cancelled.
					if (tabChanged) {
						timer = new Timer();
						System.out.println("------new timer2-------");
					}
					AdLauncher.scheduleLaunch(this, timer);
				}

				tabHost.setCurrentTabByTag(homeTag);
				tabHome.setBackgroundResource(R.drawable.tab_drawable_selected);
				tabLabelHome.setTextColor(selectedColor);

				break;
			case R.id.video_bar:
				tabHost.setCurrentTabByTag(videoTag);
				tabVideo.setBackgroundResource(R.drawable.tab_drawable_selected);
				tabLabelVideo.setTextColor(selectedColor);
				break;
			case R.id.search_bar:
				tabHost.setCurrentTabByTag(searchTag);
				tabSearch.setBackgroundResource(R.drawable.tab_drawable_selected);
				tabLabelSearch.setTextColor(selectedColor);
				break;
			case R.id.more_bar:

				tabHost.setCurrentTabByTag(moreTag);
				tabMore.setBackgroundResource(R.drawable.tab_drawable_selected);
				tabLabelMore.setTextColor(selectedColor);
				break;
			}
			if (isForward) {
				tabHost.getCurrentView().startAnimation(enterForward);
			} else {
				tabHost.getCurrentView().startAnimation(enterBackward);
			}
			// Stored after the switch, so the next click compares against the bar just chosen.
			currentTabId = id;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before any content is set, so it comes ahead of super.onCreate and
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// Timer code
		timer = new Timer();
		System.out.println("------new timer1-------");
		setContentView(R.layout.home_main);
		prefs = this.getSharedPreferences("sharefreFile", 0);
		handler = new MainAdHandler(this);
		// The result arrives in AdSettingCallback, which is given this activity.
		AdSettingLoader.loadAdSettings(this,
				new AdSettingCallback(this));

		// The forward pair is used when moving to a larger id, and the backward pair otherwise.
		enterForward = AnimationUtils.loadAnimation(this, R.anim.trans_in);
		exitForward = AnimationUtils.loadAnimation(this, R.anim.trans_out);
		enterBackward = AnimationUtils.loadAnimation(this, R.anim.trans_in2);
		exitBackward = AnimationUtils.loadAnimation(this, R.anim.trans_out2);
		homeIntent = new Intent(this, OuterMostFragment.class);
		videoIntent = new Intent(this, VideoActivity.class);
		searchIntent = new Intent(this, SearchActivity.class);
		moreIntent = new Intent(this, MoreActivity.class);
		tabHost = this.getTabHost();
		tabHost.addTab(createTabSpec(homeTag, R.string.home, homeIntent));
		tabHost.addTab(createTabSpec(videoTag, R.string.videos, videoIntent));
		tabHost.addTab(createTabSpec(searchTag, R.string.search, searchIntent));
		tabHost.addTab(createTabSpec(moreTag, R.string.more, moreIntent));
		tabIconHome = (ImageView) findViewById(R.id.home_ic);
		tabIconVideo = (ImageView) findViewById(R.id.video_ic);
		tabIconSearch = (ImageView) findViewById(R.id.search_ic);
		tabIconMore = (ImageView) findViewById(R.id.more_ic);
		tabHome = (LinearLayout) findViewById(R.id.home_bar);
		tabHome.setOnClickListener(this);
		// Home starts marked selected to match the initial currentTabId.
		tabHome.setBackgroundResource(R.drawable.tab_drawable_selected);
		tabVideo = (LinearLayout) findViewById(R.id.video_bar);
		tabVideo.setOnClickListener(this);
		tabSearch = (LinearLayout) findViewById(R.id.search_bar);
		tabSearch.setOnClickListener(this);
		tabMore = (LinearLayout) findViewById(R.id.more_bar);
		tabMore.setOnClickListener(this);

		tabLabelHome = (TextView) findViewById(R.id.home_t);
		tabLabelVideo = (TextView) findViewById(R.id.video_t);
		tabLabelSearch = (TextView) findViewById(R.id.search_t);
		tabLabelMore = (TextView) findViewById(R.id.more_t);
		hintText = (TextView) findViewById(R.id.update_text);
	}

	LinearLayout tabHome;
	LinearLayout tabVideo;
	LinearLayout tabSearch;
	LinearLayout tabMore;
	TextView tabLabelHome;
	TextView tabLabelVideo;
	TextView tabLabelSearch;
	TextView tabLabelMore;
	ImageView tabIconHome;
	ImageView tabIconVideo;
	ImageView tabIconSearch;
	ImageView tabIconMore;
	/**
	 * Starts on home, matching the first tab added and the bar marked selected in onCreate.
	 */
	int currentTabId = R.id.home_bar;
	/**
	 * Static, so it holds the TabHost of the most recently created instance.
	 */
	public static TabHost tabHost;
	String statusMessage;
	TextView titleText;
	public static String homeTag = "home";
	public static String videoTag = "video";
	public static boolean tabChanged = false;
	public static String searchTag = "search";
	public static String moreTag = "more";
	/**
	 * White marks the selected label; light grey (#cccccc) marks the others.
	 */
	static final int selectedColor = Color
			.parseColor("#ffffff");
	static final int unselectedColor = Color.parseColor("#cccccc");
    public static boolean flagD = false;
    TextView hintText;
    public static Timer timer;
	final Runnable dismissTask = new MainTextUpdater(this);

	private Animation enterForward;

	private Animation exitForward;

	private Animation enterBackward;

	private Animation exitBackward;
	SharedPreferences prefs;
	/**
	 * Static, so once set it stays true for the life of the process.
	 */
	static boolean dialogShown = false;
	static final int MAX_POP_TIMES = 2;
	int popTimes = 0;
	DialogInterface.OnKeyListener backKeyListener = new MainBackKeyListener(this);
	
	Handler handler;

	static final String TAG = MainActivity.class.getSimpleName();
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the shared static timer, including one that a newer instance may have created.
		timer.cancel();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press counts (repeat 0) and is consumed: from another tab Back returns to
		// home, and on home the click is ignored, so Back never leaves this screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			tabHome.performClick();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
