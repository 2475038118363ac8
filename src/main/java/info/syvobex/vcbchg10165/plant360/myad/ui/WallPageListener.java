/*
 * Forwards each page the wall's pager selects to the wall's onPageChanged, so the wall can track
 * the current page; scroll and scroll-state callbacks do nothing.
 */
package info.syvobex.vcbchg10165.plant360.myad.ui;

import android.support.v4.view.ViewPager;

final class WallPageListener implements ViewPager.OnPageChangeListener {

	@Override
	public final void onPageScrollStateChanged(int state) {}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public final void onPageSelected(int position) {
		wall.onPageChanged(position);
	}
	
	final MaliadAdWall wall;
	
	WallPageListener(MaliadAdWall wall) {
		this.wall = wall;
	}
	
}
