/*
 * Lists every activity on the device that answers the launcher intent as rows showing its icon and
 * label. The list is filled once in the constructor, so apps installed later appear only in a new
 * adapter, while each row view is built on demand from that snapshot.
 */
package com.android.common.android.launch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用商店
 */
public class LauncherAdapter extends BaseAdapter {
	Activity activity;
	private List<LauncherItem> marketList = new ArrayList<LauncherItem>();

	public LauncherAdapter(Activity activity) {
		this.activity = activity;
		// 设备上可启动的应用
		PackageManager pm = activity.getPackageManager();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// Labels and icons are loaded here on the calling thread, one activity at a time, so
		// construction time grows with the number of launchable apps.
		for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
			LauncherItem item = new LauncherItem();
			item.label = info.loadLabel(pm).toString();
			item.icon = info.loadIcon(pm);
			marketList.add(item);
		}
	}

	public View composeItem(int position) {
		// 布局
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.HORIZONTAL);

		// 添加图标
		ImageView appIcon = new ImageView(activity);
		appIcon.setImageDrawable(marketList.get(position).icon);
		layout.addView(appIcon);

		// 添加标题
		TextView appName = new TextView(activity);
		appName.setText(marketList.get(position).label);
		appName.setPadding(10, 5, 0, 0);
		layout.addView(appName);

		return layout;
	}

	@Override
	public int getCount() {
		return marketList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the LauncherItem.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so a new row layout is built on every call.
		return composeItem(position);
	}
}
