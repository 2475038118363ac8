/*
 * Passes each banner page selection on to the owning fragment's onBannerPageSelected. The
 * scroll-position and scroll-state callbacks are left empty.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.support.v4.view.ViewPager;

final class BannerPageChangeListener implements ViewPager.OnPageChangeListener
{
	final OuterMostFragment fragment;

	BannerPageChangeListener(OuterMostFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{

	}

	@Override
	public void onPageSelected(int position)
	{
		fragment.onBannerPageSelected(position);
	}
}
