/*
 * Builds AdWall's paging UI on the main thread once AdInfoLoadTask has a non-empty list. It
 * creates one dot and one three-column GridView per page, then installs the pager adapter,
 * page-change listener and touch listener. The page count is ceil(size / 9), so 10 ads give 2
 * pages and 9 give 1. Each grid's AdWallAdapter receives the full list together with its own page
 * index i.
 */
package info.syvobex.vcbchg10165.plant360.myad.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import info.syvobex.vcbchg10165.plant360.R;
import info.syvobex.vcbchg10165.plant360.myad.adapter.AdWallAdapter;

final class AdWallSetupRunnable implements Runnable {

	final AdInfoLoadTask task;

	AdWallSetupRunnable(AdInfoLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {

		// 广告需要几屏展示
		task.wall.dots = new ImageView[(int) Math.ceil(task.adInfos.size() / 9f)];

		// With one page the dot row is hidden, since there is nothing to switch between.
		if (task.wall.dots.length <= 1) {
			task.wall.dotContainer.setVisibility(View.GONE);
		}

		for (int i = 0; i < task.wall.dots.length; i++) {
			ImageView view = new ImageView(task.context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Every dot after the first gets a 5-pixel left margin, and the first dot starts as
			// dot_on to match page 0.
			if (i != 0) {
				layoutParams.leftMargin = 5;
			}
			view.setLayoutParams(layoutParams);
			task.wall.dots[i] = view;
			if (i == 0) {
				task.wall.dots[i].setBackgroundResource(R.drawable.dot_on);
			} else {
				task.wall.dots[i].setBackgroundResource(R.drawable.dot_off);
			}
			task.wall.dotContainer.addView(view);
		}

		task.wall.gridViews = new GridView[(int) Math.ceil(task.adInfos
				.size() / 9f)];

		for (int i = 0; i < task.wall.gridViews.length; i++) {
			GridView gridView = new GridView(task.context);
			gridView.setBackgroundColor(Color.parseColor("#00000000"));
			gridView.setNumColumns(3);// 设置每行列数
			task.wall.gridViews[i] = gridView;
			task.wall.gridViews[i].setAdapter(new AdWallAdapter(
					task.wall, task.adInfos, i, task.wall));
		}

		task.wall.viewPager.setCurrentItem(0);
		task.wall.viewPager.setAdapter(new AdWallPagerAdapter(task.wall, task.context));
		task.wall.viewPager.setOnPageChangeListener(new AdWallPageChangeListener(task.wall));
		// SingleAdTouchBlocker consumes every touch when there are zero or one ads, which stops
		// the pager from being swiped.
		task.wall.viewPager.setOnTouchListener(new SingleAdTouchBlocker(this));//只有零条或一条数据时屏蔽viewpager的切换事件

	}
}
