package info.syvobex.vcbchg10165.plant360.ui.img;

import android.content.Intent;
import android.view.View;

import info.syvobex.vcbchg10165.plant360.ui.ViewPagerActivity;

import java.io.Serializable;

/**
 * Opens ViewPagerActivity with the full list, starting at the tapped image.
 */
final class ImageClickListener implements View.OnClickListener {

	final ImageLoadListener listener;

	ImageClickListener(ImageLoadListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(listener.activity, ViewPagerActivity.class);
		// Sends the whole list, not just the current page, so "position" stays a valid index into it.
		intent.putExtra("list", (Serializable) listener.activity.images);
		intent.putExtra("position", listener.index);
		listener.activity.startActivity(intent);
	}

}
