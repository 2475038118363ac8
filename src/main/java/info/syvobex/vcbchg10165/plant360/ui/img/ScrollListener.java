/*
 * Callbacks through which LazyScrollView reports scroll position changes to its owner.
 */
package info.syvobex.vcbchg10165.plant360.ui.img;

public interface ScrollListener {
	/**
	 * 滚动到顶部
	 */
	public void onScrollToTop();

	/**
	 * 滚动中。。
	 */
	public void onScroll();

	/**
	 * 滚动到底部
	 */
	public void onScrollToBottom();
}
