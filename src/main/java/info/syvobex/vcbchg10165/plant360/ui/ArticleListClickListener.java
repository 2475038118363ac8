/*
 * Item click handler for the article list. It puts the article at the tapped position of the
 * activity's articles list into the intent as "info" and opens the detail screen, so list
 * positions must match that list's indices.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped article's page.
 */
final class ArticleListClickListener implements AdapterView.OnItemClickListener {
	final ArticleAct activity;

	ArticleListClickListener(ArticleAct activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ArticleDetailAct.class);
		intent.putExtra("info", activity.articles.get(position));
		activity.startActivity(intent);
	}
}
