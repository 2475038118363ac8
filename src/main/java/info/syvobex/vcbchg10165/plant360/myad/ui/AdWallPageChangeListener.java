/*
 * Keeps AdWall's page dots in step with the pager: on each selection the dot at that index gets
 * dot_on and all others get dot_off. Scroll callbacks are ignored. It relies on wall.dots holding
 * one entry per page, as AdWallSetupRunnable builds it.
 */
package info.syvobex.vcbchg10165.plant360.myad.ui;

import android.support.v4.view.ViewPager;

import info.syvobex.vcbchg10165.plant360.R;

final class AdWallPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final AdWall wall;
	AdWallPageChangeListener (AdWall wall) {
		this.wall = wall;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {

	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public final void onPageSelected(int position) {
		for (int i = 0; i < wall.dots.length; i++) {
			if (i == position) {
				wall.dots[i].setBackgroundResource(R.drawable.dot_on);
			} else {
				wall.dots[i].setBackgroundResource(R.drawable.dot_off);
			}
		}
	}

}
