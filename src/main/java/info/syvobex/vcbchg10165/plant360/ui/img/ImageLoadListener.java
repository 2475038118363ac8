package info.syvobex.vcbchg10165.plant360.ui.img;

import android.graphics.Bitmap;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Adds each loaded bitmap to its column, scaled to the column width, and keeps the list index for
 * click handling.
 */
final class ImageLoadListener implements com.nostra13.universalimageloader.core.assist.e {

	final ImgActivity activity;
	final int column;
	final int index;

	ImageLoadListener(ImgActivity activity, int column, int index) {
		super();
		this.activity = activity;
		this.column = column;
		this.index = index;
	}

	@Override
	public final void a(Bitmap b) {
		ImageView imageView = new ImageView(activity);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView
				.setLayoutParams(new Gallery.LayoutParams(activity.columnWidth,
						b.getHeight() * activity.columnWidth / b.getWidth()));
		imageView.setImageBitmap(b);
		activity.columns.get(column).addView(imageView);
		imageView.setOnClickListener(new ImageClickListener(this));
	}

}
