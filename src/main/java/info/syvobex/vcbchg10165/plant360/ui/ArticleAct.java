/*
 * Shows a list of articles passed in as a serialized list in the "info" extra. Rows are drawn by
 * ArticleAdapter using the application's image loader, and taps go to ArticleListClickListener.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.syvobex.vcbchg10165.plant360.R;
import info.syvobex.vcbchg10165.plant360.VideoApplication;
import info.syvobex.vcbchg10165.plant360.model.ArticleItem;
import info.syvobex.vcbchg10165.plant360.adapter.ArticleAdapter;

import java.util.List;

public class ArticleAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (VideoApplication) this.getApplication();
		setContentView(R.layout.activity_article);
		// Unchecked cast of the extra; if "info" is absent this is null and goes to the adapter as
		// it is.
		articles = (List<ArticleItem>) this.getIntent()
				.getSerializableExtra("info");
		articleList = (ListView) findViewById(R.id.article_list);
		header = (RelativeLayout) findViewById(R.id.article_header);
		// The header, its title from the "title" extra and the back button's listener are all set
		// up only when "visible" is true.
		if (this.getIntent().getBooleanExtra("visible", false)) {
			header.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.header_text)).setText(this.getIntent()
					.getStringExtra("title"));
			findViewById(R.id.btn_article_back).setOnClickListener(
					new ArticleCloseListener(this));
		}
		// The adapter holds the same list object as the articles field.
		adapter = new ArticleAdapter(this, articles, app.getImageLoader());
		articleList.setAdapter(adapter);
		articleList.setOnItemClickListener(new ArticleListClickListener(this));
	}

	ListView articleList;
	BaseAdapter adapter;
	List<ArticleItem> articles;
	VideoApplication app;
	RelativeLayout header;
}
