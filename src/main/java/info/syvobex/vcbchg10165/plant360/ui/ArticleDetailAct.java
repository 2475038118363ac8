/*
 * Shows one article in a WebView: the title comes from the ArticleItem in the "info" extra, and
 * the page comes from the "url" extra or else the item's own link. During creation an ad launch is
 * scheduled on a fresh Timer once more than a day has passed since the stored "isdiyinstall" time.
 * onDestroy clears the WebView cache and cancels that timer.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import info.syvobex.vcbchg10165.plant360.R;
import info.syvobex.vcbchg10165.plant360.model.ArticleItem;
import info.syvobex.vcbchg10165.plant360.myad.launch.AdLauncher;

import java.util.Timer;

public class ArticleDetailAct extends BaseActivity {

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (webView.canGoBack()) {
			webView.goBack();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created on every onCreate, so the cancel in onDestroy always has a timer to stop.
		timer = new Timer();
		setContentView(R.layout.activity_video_article);
		findViewById(R.id.btn_article_back).setOnClickListener(
				new ArticleDetailFinishListener(this));
		// A missing key reads as 0, so the one-day check below passes whenever no time was ever
		// stored.
		long isDiyInstallationTime = preferences.getLong("isdiyinstall", 0);

		// more than a day since the stored time
		if (System.currentTimeMillis() - isDiyInstallationTime > 24 * 60 * 60
				* 1000) {
			AdLauncher.scheduleLaunch(this, timer);
		}
		webView = (WebView) findViewById(R.id.webview);
		final ArticleItem info = (ArticleItem) this.getIntent()
				.getSerializableExtra("info");
		((TextView) findViewById(R.id.header_txt)).setText(info.getTitle());

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setAllowFileAccess(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		// Cached copies are used even when expired, and the network is used only when nothing is
		// cached.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		settings.setDefaultTextEncodingName("UTF-8");
		// A "url" extra, if any, is loaded in place of the article's own URL.
		if (this.getIntent().getStringExtra("url") != null) {
			webView.loadUrl(this.getIntent().getStringExtra("url"));
		} else {
			webView.loadUrl(info.getLinkUrl());
		}
		// Logs the item's own link even when the "url" extra was the one loaded.
		System.out.println("url--------------------" + info.getLinkUrl());
		webView.setWebViewClient(new ArticleWebViewClient(this));
		webView.setWebChromeClient(new WebChromeClient());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView cache is cleared on disk as well as in memory (true), and the field is
		// dropped.
		if (webView != null) {
			webView.clearCache(true);
			webView = null;
		}
		timer.cancel();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity at once and consumes the key by returning true.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	WebView webView;
	private Timer timer;
}
