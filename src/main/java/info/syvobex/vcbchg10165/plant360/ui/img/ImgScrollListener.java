/*
 * Links LazyScrollView scroll events to ImgActivity paging. Top and mid-scroll events are only
 * logged, and reaching the bottom loads the next page.
 */
package info.syvobex.vcbchg10165.plant360.ui.img;

import android.util.Log;

final class ImgScrollListener implements ScrollListener {

	final ImgActivity activity;

	ImgScrollListener(ImgActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onScrollToTop() {
		Log.d("LazyScroll", "Scroll to top");
	}

	@Override
	public final void onScroll() {
		Log.d("LazyScroll", "Scroll");
	}

	@Override
	public final void onScrollToBottom() {
		// The pre-increment means the first bottom event loads page 1, because page 0 was already
		// loaded by initColumns.
		activity.loadImages(++activity.pageIndex, activity.pageSize);
	}
}
