package info.syvobex.vcbchg10165.plant360.ui.img;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells its ScrollListener, after each touch, whether it reached the top or the
 * bottom of its content.
 */
public class LazyScrollView extends ScrollView {

	View view;
	ScrollListener onScrollListener;
	final ScrollHandler handler = new ScrollHandler(this);

	public LazyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 取内容视图并开始监听触摸
	 */
	public void getView() {
		// Only the first child is taken as the content, so call this after that child is added.
		// Otherwise no touch listener is set and no scroll events arrive.
		view = getChildAt(0);
		if (view != null) {
			setOnTouchListener(new ScrollTouchListener(this));
		}
	}

	public void setOnScrollListener(ScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}
}
