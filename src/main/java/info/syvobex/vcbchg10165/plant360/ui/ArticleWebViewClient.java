/*
 * Keeps link navigation inside the article's WebView. It hands mailto:, geo: and tel: links to
 * other apps through a view intent.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ArticleWebViewClient extends WebViewClient {
	final ArticleDetailAct activity;

	ArticleWebViewClient(ArticleDetailAct activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Mail, map and phone links are handed to other apps
		if (url.startsWith("mailto:") || url.startsWith("geo:")
				|| url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent);
		} else {
			activity.webView.loadUrl(url);
		}
		// Returning true tells the WebView this method already handled the URL, either by loading
		// it or by starting an intent.
		return true;
	}
}
