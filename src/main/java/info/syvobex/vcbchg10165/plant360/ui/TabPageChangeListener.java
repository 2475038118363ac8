/*
 * Reacts to page changes in the fragment's tabbed pager. On a selection while the static loaded
 * flag is false, it may start an ad timer when the stored time is over a day old. Each selection
 * then slides the cursor from the old tab's x offset to the new one, restyles the tab backgrounds
 * and records the new index. Offsets are 0 for tab 0, tabWidth for tab 1, and offsetTwo to
 * offsetFour for tabs 2 to 4.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import info.syvobex.vcbchg10165.plant360.R;
import info.syvobex.vcbchg10165.plant360.myad.launch.AdLauncher;

import java.util.Timer;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener
{
	final OuterMostFragment fragment;

	public TabPageChangeListener(OuterMostFragment fragment)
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
	public final void onPageSelected(int pos)
	{
		// On the first tab change, start the ad timer if the last install is over a day old
		if (!OuterMostFragment.loaded) {
			SharedPreferences sp = fragment.getSharedPreferences("sharefreFile", 0);
			long lastTime = sp.getLong("isdiyinstall", 0);
			// 1000*60*60*24 is 86,400,000 ms, one day, and fits in an int. A missing key reads as
			// 0, so with no stored time the check passes.
			if (System.currentTimeMillis() - lastTime > 1000*60*60*24) {
				// The timer is stored in a static field on MainActivity, so creating one here
				// replaces the previous reference.
				MainActivity.timer = new Timer();
				AdLauncher.scheduleLaunch(fragment, MainActivity.timer);
				}
		}
		// The flag is set after the check, so the timer branch runs at most once until something
		// sets loaded back to false.
		OuterMostFragment.loaded = true;
		Animation animation = null;
		// Each case animates from the previously selected tab's offset to the new tab's offset.
		// For example, moving from tab 1 to tab 3 translates from tabWidth to offsetThree.
		switch (pos)
		{
		case 0:
			if (fragment.selectedIndex == 1)
			{

				animation = new TranslateAnimation(fragment.tabWidth, 0, 0, 0);
			}
			else if (fragment.selectedIndex == 2)
			{
				animation = new TranslateAnimation(
						fragment.offsetTwo, 0, 0, 0);
			}
			else if (fragment.selectedIndex == 3)
			{
				animation = new TranslateAnimation(
						fragment.offsetThree, 0, 0, 0);
			}
			else if (fragment.selectedIndex == 4)
			{
				animation = new TranslateAnimation(fragment.offsetFour, 0, 0, 0);
			}
			break;
		case 1:
			if (fragment.selectedIndex == 0)
			{
				animation = new TranslateAnimation(0, fragment.tabWidth, 0, 0);
			}
			else if (fragment.selectedIndex == 2)
			{
				animation = new TranslateAnimation(
						fragment.offsetTwo, fragment.tabWidth, 0, 0);
			}
			else if (fragment.selectedIndex == 3)
			{
				animation = new TranslateAnimation(
						fragment.offsetThree, fragment.tabWidth, 0, 0);
			}
			else if (fragment.selectedIndex == 4)
			{
				animation = new TranslateAnimation(fragment.offsetFour,
						fragment.tabWidth, 0, 0);
			}
			break;
		case 2:
			if (fragment.selectedIndex == 0)
			{
				animation = new TranslateAnimation(0, fragment.offsetTwo, 0, 0);
			}
			else if (fragment.selectedIndex == 1)
			{
				animation = new TranslateAnimation(fragment.tabWidth,
						fragment.offsetTwo, 0, 0);
			}
			else if (fragment.selectedIndex == 3)
			{
				animation = new TranslateAnimation(
						fragment.offsetThree, fragment.offsetTwo, 0, 0);
			}
			else if (fragment.selectedIndex == 4)
			{
				animation = new TranslateAnimation(fragment.offsetFour,
						fragment.offsetTwo, 0, 0);
			}
			break;
		case 3:
			if (fragment.selectedIndex == 0)
			{
				animation = new TranslateAnimation(0, fragment.offsetThree, 0,
						0);
			}
			else if (fragment.selectedIndex == 1)
			{
				animation = new TranslateAnimation(fragment.tabWidth,
						fragment.offsetThree, 0, 0);
			}
			else if (fragment.selectedIndex == 2)
			{
				animation = new TranslateAnimation(
						fragment.offsetTwo, fragment.offsetThree, 0, 0);
			}
			else if (fragment.selectedIndex == 4)
			{
				animation = new TranslateAnimation(fragment.offsetFour,
						fragment.offsetThree, 0, 0);
			}
			break;
		case 4:
			if (fragment.selectedIndex == 0)
			{
				animation = new TranslateAnimation(0, fragment.offsetFour, 0, 0);
			}
			else if (fragment.selectedIndex == 1)
			{
				animation = new TranslateAnimation(fragment.tabWidth,
						fragment.offsetFour, 0, 0);
			}
			else if (fragment.selectedIndex == 2)
			{
				animation = new TranslateAnimation(
						fragment.offsetTwo, fragment.offsetFour, 0, 0);
			}
			else if (fragment.selectedIndex == 3)
			{
				animation = new TranslateAnimation(
						fragment.offsetThree, fragment.offsetFour, 0, 0);
			}
			break;
		}
		// Every tab up to totalCount is reset to the start shape first, so only the tab at pos
		// ends up with the active shape; pos must be a valid index into tabs.
		for (int i = 0; i < fragment.totalCount; i++)
		{
			fragment.tabs[i].setBackgroundResource(R.drawable.shape_indicator_start);
		}
		fragment.tabs[pos].setBackgroundResource(R.drawable.shape_indicator);
		// selectedIndex is updated here so the next selection animates from this tab's offset.
		fragment.selectedIndex = pos;
		// setFillAfter keeps the cursor at the end offset after the 300 ms slide, instead of
		// letting it return to where it started.
		animation.setFillAfter(true);
		animation.setDuration(300);
		fragment.cursor.startAnimation(animation);
	}

}
