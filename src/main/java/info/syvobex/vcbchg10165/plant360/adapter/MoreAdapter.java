/*
 * Row adapter for app entries, showing each app's name and image. Unlike its sibling adapters, its
 * constructor takes the item list before the activity.
 */
package info.syvobex.vcbchg10165.plant360.adapter;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

import info.syvobex.vcbchg10165.plant360.model.AppItem;

import java.util.List;

public class MoreAdapter extends RowAdapter<AppItem> {

	public MoreAdapter(List<AppItem> items, Activity activity, ImageLoader imageLoader) {
		super(activity, items, imageLoader);
	}

	@Override
	String getText(AppItem item) {
		return item.getName();
	}

	@Override
	String getImgUrl(AppItem item) {
		return item.getImgUrl();
	}
}
