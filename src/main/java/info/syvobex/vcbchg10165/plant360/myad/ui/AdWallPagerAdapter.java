/*
 * Pager adapter that serves AdWall's prebuilt gridViews as pages, one per group of up to nine ads.
 * instantiateItem adds the grid to the container and registers it with the JazzyViewPager through
 * setPageView. destroyItem removes whatever view the pager has registered for that position, so
 * the two calls must stay paired.
 */
package info.syvobex.vcbchg10165.plant360.myad.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import info.syvobex.vcbchg10165.plant360.widget.OutlineContainer;

public  final class AdWallPagerAdapter extends PagerAdapter {
	
	final AdWall wall;
	
	Context context;
	AdWallPagerAdapter(AdWall wall,Context context) {
		this.wall=wall;
		this.context = context;
	}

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
		// A page view may be an OutlineContainer wrapping the grid, so in that case its first
		// child is compared with the grid that instantiateItem returned.
		if (view instanceof OutlineContainer) {
			return ((OutlineContainer) view).getChildAt(0) == object;
		} else {
			return view == object;
		}
	}

}
