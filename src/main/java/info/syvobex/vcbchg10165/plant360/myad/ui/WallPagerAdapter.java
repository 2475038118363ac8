/*
 * Serves the wall's prebuilt grid pages to its ViewPager. The page count is the length of the grid
 * array, and instantiateItem adds the grid for a position to the pager and records it through
 * setPageView. destroyItem removes whatever the pager recorded for that position, so the grid
 * array must be built before this adapter is set.
 */
package info.syvobex.vcbchg10165.plant360.myad.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import info.syvobex.vcbchg10165.plant360.widget.OutlineContainer;

public final class WallPagerAdapter extends PagerAdapter {

	final MaliadAdWall wall;
	
	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(wall.viewPager.getPageView(position));
	}

	@Override
	public final int getCount() {
		return wall.gridViews.length;
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(wall.gridViews[position], 0);
		wall.viewPager.setPageView(wall.gridViews[position], position);
		return wall.gridViews[position];
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// A page may be wrapped in an OutlineContainer, so its first child is the one compared
		// with the returned grid.
		if (view instanceof OutlineContainer) {
			return ((OutlineContainer) view).getChildAt(0) == object;
		} else {
			return view == object;
		}
	}
	
	Context context;
	
	WallPagerAdapter(MaliadAdWall wall, Context context) {
		this.wall = wall;
		this.context = context;
	}
}
