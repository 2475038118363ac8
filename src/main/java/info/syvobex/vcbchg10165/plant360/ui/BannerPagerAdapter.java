package info.syvobex.vcbchg10165.plant360.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import info.syvobex.vcbchg10165.plant360.widget.OutlineContainer;

/**
 * Banner pages come from the fragment's pageImages, each showing the image at its banner URL.
 */
public final class BannerPagerAdapter extends PagerAdapter
{
	final OuterMostFragment fragment;

	public BannerPagerAdapter(OuterMostFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void destroyItem(View container, int position, Object object)
	{
		((ViewPager)container).removeView(fragment.jazzyPager
				.getPageView(position));
	}

	@Override
	public int getCount()
	{
		// The count follows pageImages, so bannerUrls must be at least as long or instantiateItem
		// indexes past its end.
		return fragment.pageImages.length;
	}

	@Override
	public Object instantiateItem(View container, int position)
	{
		ImageLoader.getInstance().displayImage(fragment.bannerUrls[position],
				fragment.pageImages[position], fragment.application.getDisplayOptions());
		((ViewPager)container).addView(fragment.pageImages[position],
				0);
		// Registers the page with the pager so transitions and destroyItem can find it.
		fragment.jazzyPager.setPageView(fragment.pageImages[position],
				position);
		return fragment.pageImages[position];
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// The pager may wrap pages in an OutlineContainer, so its first child is compared with the
		// returned object.
		if (view instanceof OutlineContainer)
		{
			return ((OutlineContainer)view).getChildAt(0) == object;
		} else
		{
			return view == object;
		}

	}
}
