/*
 * Base for one page of an ad grid. The full ad list is split into pages of PAGE_SIZE entries, and
 * page selects which slice this adapter shows. Subclasses turn a list entry into an ad object.
 * getView shows an AdInfo's bitmap and name directly; for any other ad it loads the icon URL
 * through the image loader and shows the title. A tap on the row is handed to AdEntryClickListener
 * with that ad.
 */
package info.syvobex.vcbchg10165.plant360.myad.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import b.a.d.AdInfo;

import com.ads.model.AdItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import info.syvobex.vcbchg10165.plant360.R;

import java.util.List;

/**
 * One page of an ad wall: nine ads, each an icon and a name; a tap gets the ad.
 */
abstract class AdPageAdapter extends BaseAdapter {
	static final int PAGE_SIZE = 9;

	final Activity activity;
	final List<?> items;
	final int page;

	AdPageAdapter(Activity activity, List<?> items, int page) {
		this.activity = activity;
		this.items = items;
		this.page = page;
	}

	/**
	 * The SDK's AdInfo or the app's own AdItem at that place of the page.
	 */
	abstract Object getAd(int position);

	@Override
	public int getCount() {
		// Counts the entries left from this page's start, capped at nine. For example, with 20
		// ads, page 2 starts at 18 and gets min(9, 20 - 18) = 2 rows.
		return Math.min(PAGE_SIZE, items.size() - page * PAGE_SIZE);
	}

	@Override
	public Object getItem(int position) {
		// Maps the position within the page to the whole list: page 1, position 4 reads entry 1 *
		// 9 + 4 = 13.
		return items.get(page * PAGE_SIZE + position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call builds a new row with its own click listener bound
		// to its own ad.
		View view = activity.getLayoutInflater().inflate(R.layout.item_row, parent, false);
		ImageView icon = (ImageView) view.findViewById(R.id.item_img);
		TextView name = (TextView) view.findViewById(R.id.item_text);
		Object ad = getAd(position);
		// Anything that is not an AdInfo is cast to AdItem, so getAd must return one of these two
		// types.
		if (ad instanceof AdInfo) {
			icon.setImageBitmap(((AdInfo) ad).getAdIcon());
			name.setText(((AdInfo) ad).getAdName());
		} else {
			ImageLoader.getInstance().displayImage(((AdItem) ad).getIconUrl(), icon);
			name.setText(((AdItem) ad).getTitle());
		}
		view.setOnClickListener(new AdEntryClickListener(activity, ad));
		return view;
	}
}
