/*
 * Shows the ImageItem list from the "info" extra as pictures in two vertical columns inside a
 * LazyScrollView, fifteen per page. onCreate reads the list and the column width, then initColumns
 * builds the columns and loads page 0. ImgScrollListener loads the later pages when the scroll
 * reaches the bottom. The columns, columnWidth, pageIndex and images fields are shared with the
 * listener classes, which fill the columns and open ViewPagerActivity on a tap.
 */
package info.syvobex.vcbchg10165.plant360.ui.img;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import info.syvobex.vcbchg10165.plant360.R;
import info.syvobex.vcbchg10165.plant360.VideoApplication;
import info.syvobex.vcbchg10165.plant360.model.ImageItem;
import info.syvobex.vcbchg10165.plant360.myad.launch.AdLauncher;
import info.syvobex.vcbchg10165.plant360.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ImgActivity extends BaseActivity {

	private LazyScrollView scrollView;
	/**
	 * 自适应布局
	 */
	private LinearLayout container;
	ArrayList<LinearLayout> columns;
	private Display display;
	private AssetManager assets;
	private final String folderName = "images";
	/**
	 * 列数
	 */
	private int columnCount = 2;
	/**
	 * 列宽
	 */
	int columnWidth;
	private Timer timer;
	/**
	 * 每次分页加载的图片数目
	 */
	int pageSize = 15;
	/**
	 * 当前页码
	 */
	int pageIndex;
	List<ImageItem> images;
	VideoApplication application;

	public ImgActivity() {
		super();
		this.pageIndex = 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_img);
		timer = new Timer();
		long installTime = preferences.getLong("isdiyinstall", 0);
		// AdLauncher is scheduled on this timer only when more than 24 hours (86,400,000 ms) have
		// passed since the long stored under the preference key. A missing value reads as 0, which
		// passes.
		if (System.currentTimeMillis() - installTime > 24 * 60 * 60 * 1000) {
			AdLauncher.scheduleLaunch(this, timer);
		}
		application = ((VideoApplication) getApplication());

		if (getIntent().getBooleanExtra("visible", false)) {
			findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.tv_toolbar)).setText(getIntent()
					.getStringExtra("title"));
		}
		findViewById(R.id.btn_toolbar).setOnClickListener(
				new FinishClickListener(this));

		images = (List<ImageItem>) getIntent().getSerializableExtra("info");
		/** 获取屏幕宽度 */
		display = getWindowManager().getDefaultDisplay();
		/** 计算布局宽度 */
		columnWidth = display.getWidth() / columnCount;

		/** 获取图片资源 */
		assets = this.getAssets();

		initColumns();
	}

	private void initColumns() {

		scrollView = (LazyScrollView) this.findViewById(R.id.palace_scrollView);
		scrollView.getView();
		scrollView.setOnScrollListener(new ImgScrollListener(this));
		container = (LinearLayout) findViewById(R.id.palace_container);

		columns = new ArrayList<LinearLayout>();
		LinearLayout column;
		LinearLayout.LayoutParams param;
		for (int i = 0; i < columnCount; i++) {
			column = new LinearLayout(this);

			param = new LinearLayout.LayoutParams(columnWidth,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			column.setPadding(2, 2, 2, 2);
			column.setOrientation(LinearLayout.VERTICAL);

			column.setLayoutParams(param);
			columns.add(column);
			container.addView(column);
		}

		loadImages(pageIndex, pageSize);
	}

	/**
	 * 
	 * @param page
	 *            页码
	 * @param size
	 *            每页图片数目
	 */
	final void loadImages(final int page, int size) {
		// Loads indices from page*size up to but not including (page+1)*size and stops at the list
		// end. With size 15, page 1 covers 15 to 29, and with 20 images only 15 to 19 load. The
		// column alternates 0,1,0,... and restarts at 0 on each call, so index 14 and index 15
		// both go to column 0.
		int column = 0;
		int length = images.size();
		int start = page * size;
		int end = (page + 1) * size;
		for (int i = start; i < end; i++) {
			if (i >= length)
				break;
			if (column >= columnCount) {
				column = 0;
			}

			final String url = images.get(i).getImgUrl();
			ImageLoader.getInstance().loadImage(
					url, application.getDisplayOptions(),
					new ImageLoadListener(this, column, i));
			column++;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			// Cancelling discards any tasks still scheduled on the timer.
			timer.cancel();
			timer = null;
		}
	}

}
