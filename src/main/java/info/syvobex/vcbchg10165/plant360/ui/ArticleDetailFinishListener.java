/*
 * Click listener that closes the article detail screen by finishing the activity it was built
 * with.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.view.View;

final class ArticleDetailFinishListener implements View.OnClickListener {
	final ArticleDetailAct activity;

	ArticleDetailFinishListener(ArticleDetailAct activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
