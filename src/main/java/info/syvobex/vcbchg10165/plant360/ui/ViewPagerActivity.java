/*
 * Full-screen image pager built in code. It creates one ImageView per item of the serialized
 * "list" extra, each filled asynchronously by the shared image loader. The pager then opens at the
 * "position" extra, 0 if that extra is absent.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import info.syvobex.vcbchg10165.plant360.adapter.PageViewAdapter;
import info.syvobex.vcbchg10165.plant360.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of the "list" extra full screen, one a page, from the "position" extra on.
 */
public class ViewPagerActivity extends Activity {

	ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<ImageItem> images = (List<ImageItem>) getIntent().getSerializableExtra("list");
		List<View> pages = new ArrayList<View>();
		// All page views are created up front, one per image. A missing "list" extra makes this
		// loop throw.
		for (ImageItem image : images) {
			ImageView page = new ImageView(this);
			ImageLoader.getInstance().displayImage(image.getImgUrl(), page);
			pages.add(page);
		}
		pager = new ViewPager(this);
		pager.setAdapter(new PageViewAdapter(pages));
		// The adapter is already set, so the index takes effect, and ViewPager clamps a position
		// outside 0 to count - 1.
		pager.setCurrentItem(getIntent().getIntExtra("position", 0));
		setContentView(pager);
	}
}
