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
	public final void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView(wall.viewPager.getPageView(arg1));
	}

	@Override
	public final int getCount() {
		return wall.gridViews.length;
	}

	@Override
	public final Object instantiateItem(View arg0, int arg1) {
		((ViewPager) arg0).addView(wall.gridViews[arg1], 0);
		wall.viewPager.setPageView(wall.gridViews[arg1], arg1);
		return wall.gridViews[arg1];
	}

	@Override
	public final boolean isViewFromObject(View arg0, Object arg1) {
		if (arg0 instanceof OutlineContainer) {
			return ((OutlineContainer) arg0).getChildAt(0) == arg1;
		} else {
			return arg0 == arg1;
		}
	}

}
