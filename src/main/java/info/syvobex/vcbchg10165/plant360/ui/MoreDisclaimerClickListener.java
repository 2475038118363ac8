/*
 * Shows a fixed disclaimer through HttpUtil.showMessage on click: some content comes from the web
 * and will be removed if it infringes rights.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.view.View;

import info.syvobex.vcbchg10165.plant360.data.HttpUtil;

final class MoreDisclaimerClickListener implements View.OnClickListener {
	final MoreActivity activity;

	MoreDisclaimerClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		HttpUtil.showMessage(activity,
				"软件中部分内容来自网络，意在正面宣传，如有侵权行为可立即删除");
	}

}
