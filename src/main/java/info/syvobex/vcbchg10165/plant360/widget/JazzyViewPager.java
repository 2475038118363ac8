/*
 * Extends the support ViewPager with a map from page position to that page's view, so code that
 * registers each page's view with setPageView can later look it up by the same position.
 */
package info.syvobex.vcbchg10165.plant360.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager that keeps each page's view by its position.
 */
public class JazzyViewPager extends ViewPager {

	/**
	 * Keyed by position; storing a second view for a position replaces the first, and an
	 * unregistered position gives null.
	 */
	private final Map<Integer, View> pageViews = new HashMap<Integer, View>();

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageView(View view, int position) {
		pageViews.put(position, view);
	}

	public View getPageView(int position) {
		return pageViews.get(position);
	}
}
