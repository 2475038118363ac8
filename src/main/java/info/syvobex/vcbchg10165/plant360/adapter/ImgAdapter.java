/*
 * Row adapter for image items: each row shows the item's title as its text and its imgUrl as its
 * picture. All row building is inherited from RowAdapter.
 */
package info.syvobex.vcbchg10165.plant360.adapter;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

import info.syvobex.vcbchg10165.plant360.model.ImageItem;

import java.util.List;

public class ImgAdapter extends RowAdapter<ImageItem> {

	public ImgAdapter(Activity activity, List<ImageItem> items, ImageLoader imageLoader) {
		super(activity, items, imageLoader);
	}

	@Override
	String getText(ImageItem item) {
		return item.getTitle();
	}

	@Override
	String getImgUrl(ImageItem item) {
		return item.getImgUrl();
	}
}
