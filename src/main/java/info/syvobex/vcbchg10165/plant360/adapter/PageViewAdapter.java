/*
 * Pager adapter over a fixed list of prebuilt views. instantiateItem adds the view for a position
 * to the ViewPager and returns that same view as the page key. isViewFromObject therefore compares
 * by identity, and destroyItem detaches the view again without discarding it.
 */
package info.syvobex.vcbchg10165.plant360.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Pages that are ready-made views, one a position.
 */
public class PageViewAdapter extends PagerAdapter {
	private final List<View> pages;

	public PageViewAdapter(List<View> pages) {
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	/**
	 * Index 0 puts the page first among the pager's children; the pager orders pages by position
	 * itself, not by child order.
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pages.get(position), 0);
		return pages.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
