package com.android.common.android.launch;

import android.graphics.drawable.Drawable;

/**
 * 推荐应用列表项数据。
 * 
 */
public final class LauncherItem {
	// 标题
	String label;
	// 图标
	Drawable icon;
}
