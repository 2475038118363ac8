package info.syvobex.vcbchg10165.plant360.ui;

import android.view.View;

/**
 * Closes the article list when the attached view is clicked.
 */
final class ArticleCloseListener implements View.OnClickListener {
	final ArticleAct activity;

	ArticleCloseListener(ArticleAct activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Finishing returns to the screen that opened the article list.
		activity.finish();
	}
}
