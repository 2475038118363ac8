/*
 * Base adapter for lists whose rows have one image and one text. Subclasses only say which text
 * and which image URL an item has. getView reuses the recycled row or inflates item_row, fills
 * item_text with the text, and hands the URL to the given loader for item_img. Each row's position
 * doubles as its item id.
 */
package info.syvobex.vcbchg10165.plant360.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import info.syvobex.vcbchg10165.plant360.R;

import java.util.List;

/**
 * A list of rows, each an image and a text.
 */
abstract class RowAdapter<T> extends BaseAdapter {
	final Activity activity;
	final List<T> items;
	final ImageLoader imageLoader;

	RowAdapter(Activity activity, List<T> items, ImageLoader imageLoader) {
		this.activity = activity;
		this.items = items;
		this.imageLoader = imageLoader;
	}

	abstract String getText(T item);

	abstract String getImgUrl(T item);

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; both of its fields are overwritten below, so nothing
		// from its earlier item stays on screen.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_row, parent, false);
		}
		T item = items.get(position);
		((TextView) convertView.findViewById(R.id.item_text)).setText(getText(item));
		// The loader fills the image asynchronously. With the defaults set in VideoApplication, an
		// empty URL shows the placeholder.
		imageLoader.displayImage(getImgUrl(item), (ImageView) convertView.findViewById(R.id.item_img));
		return convertView;
	}
}
