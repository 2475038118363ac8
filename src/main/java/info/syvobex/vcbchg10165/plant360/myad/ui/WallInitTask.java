/*
 * Builds the paged ad wall once its item list is ready: it makes one indicator dot and one
 * three-column grid per nine items, then wires the pager to an adapter, a page listener and a
 * touch listener. Everything it creates is stored on the wall object reached through the host
 * task, and the pager adapter and listeners later read it back from there. For example, 20 items
 * give ceil(20 / 9.0) = 3 dots and 3 grid pages, while an empty list gives none of either.
 */
package info.syvobex.vcbchg10165.plant360.myad.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import info.syvobex.vcbchg10165.plant360.R;
import info.syvobex.vcbchg10165.plant360.myad.adapter.MaliadAdWallAdapter;

/**
 * Runnable that fills in the wall's dots, pages and pager listeners from the state held by its
 * host load task.
 */
final class WallInitTask implements Runnable {

	final MaliadAdLoadTask host;
		
	WallInitTask(MaliadAdLoadTask host) {
		this.host = host;
	}

	@Override
	public final void run() {
		// one page (and one indicator dot) per nine items
		host.wall.dots = new ImageView[(int) Math.ceil(host.wall.itemList.size() / 9.0f)];
		// With one page or none the indicator row is hidden, but the dots are still built below.
		if (host.wall.dots.length <= 1) {
			host.wall.dotContainer.setVisibility(View.GONE);
		} 
		for (int i = 0; i < host.wall.dots.length; i++) {
			ImageView point = new ImageView(host.context);
			LinearLayout.LayoutParams pointLp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Only dots after the first get a 5 px left gap, so the row has no leading space.
			if (i != 0) {
				pointLp.leftMargin = 5;
			}
			point.setLayoutParams(pointLp);
			host.wall.dots[i] = point;
			// The first dot starts lit because the pager is set to page 0 below.
			if (i == 0) {
				host.wall.dots[i].setBackgroundResource(R.drawable.dot_on);
			} else {
				host.wall.dots[i].setBackgroundResource(R.drawable.dot_off); 
			} 
			host.wall.dotContainer.addView(point);
		}
		// Uses the same count as the dots, so dot i and page i always line up.
		host.wall.gridViews = new GridView[(int) Math.ceil(host.wall.itemList.size() / 9.0f)];
		for (int i = 0; i < host.wall.gridViews.length; i++) {
			GridView gridView = new GridView(host.context);
			gridView.setNumColumns(3);
			host.wall.gridViews[i] = gridView;
			host.wall.gridViews[i].setSelector(new ColorDrawable(
					host.context.getResources().getColor(R.color.transparent)));
			// Each grid's adapter gets the whole item list plus its page index i.
			host.wall.gridViews[i].setAdapter(new MaliadAdWallAdapter(
					host.wall, host.wall.itemList, i));   
		}
		host.wall.viewPager.setCurrentItem(0);
		host.wall.viewPager.setAdapter(new WallPagerAdapter(host.wall, host.context));
		host.wall.handler.sendEmptyMessageDelayed(1, 3000);
		host.wall.viewPager.setOnPageChangeListener(new WallPageListener(host.wall));
		// The touch listener receives this task so it can read the item count through host.
		host.wall.viewPager.setOnTouchListener(new WallTouchListener(this));
	}

}
