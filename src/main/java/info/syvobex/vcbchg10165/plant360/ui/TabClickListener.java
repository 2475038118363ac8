/*
 * Each tab gets a listener that holds its fixed index. A click moves the fragment's main pager to
 * that page, which fires page-change handling when the page actually changes.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.view.View;

public final class TabClickListener implements View.OnClickListener
{
	private int position = 0;
	final OuterMostFragment fragment;

	public TabClickListener(OuterMostFragment fragment, int pos)
	{
		this.fragment = fragment;
		position = pos;
	}

	@Override
	public final void onClick(View v)
	{
		fragment.viewPager.setCurrentItem(position);
	}
}
