/*
 * On click, shows a fixed message through HttpUtil.showMessage saying that nothing matching the
 * search was found.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.view.View;

import info.syvobex.vcbchg10165.plant360.data.HttpUtil;

final class SearchEmptyClickListener implements View.OnClickListener
{
	final SearchActivity activity;

	SearchEmptyClickListener(SearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		HttpUtil.showMessage(activity, "好遗憾，没有搜索到相关内容！！！");
	}
}
