/*
 * Row adapter for articles: each row shows the article's title as its text and its imgUrl as its
 * image. All row building is inherited from RowAdapter.
 */
package info.syvobex.vcbchg10165.plant360.adapter;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

import info.syvobex.vcbchg10165.plant360.model.ArticleItem;

import java.util.List;

public class ArticleAdapter extends RowAdapter<ArticleItem> {

	public ArticleAdapter(Activity activity, List<ArticleItem> items, ImageLoader imageLoader) {
		super(activity, items, imageLoader);
	}

	@Override
	String getText(ArticleItem item) {
		return item.getTitle();
	}

	@Override
	String getImgUrl(ArticleItem item) {
		return item.getImgUrl();
	}
}
