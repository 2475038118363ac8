/*
 * Takes one finished image load for ImgActivity and adds the bitmap as a tappable ImageView to the
 * column picked when the load was requested; images join a column in the order their loads finish.
 */
package info.syvobex.vcbchg10165.plant360.ui.img;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadListener extends SimpleImageLoadingListener {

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
	public final void onLoadingComplete(String imageUri, View view, Bitmap b) {
		ImageView imageView = new ImageView(activity);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// The width is the column width and the height keeps the bitmap's aspect ratio.
		// Multiplying before dividing keeps integer precision: a 400x600 bitmap in a 540 column
		// gives 600*540/400 = 810.
		imageView
				.setLayoutParams(new Gallery.LayoutParams(activity.columnWidth,
						b.getHeight() * activity.columnWidth / b.getWidth()));
		imageView.setImageBitmap(b);
		activity.columns.get(column).addView(imageView);
		imageView.setOnClickListener(new ImageClickListener(this));
	}

}
