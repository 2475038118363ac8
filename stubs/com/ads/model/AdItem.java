package com.ads.model;

import java.io.Serializable;

/**
 * Stand-in for the ad settings client's own ad: title, icon, APK and package.
 */
public class AdItem implements Serializable {

	private final String title;
	private final String iconUrl;
	private final String apkUrl;
	private final String packageName;

	public AdItem(String title, String iconUrl, String apkUrl, String packageName) {
		this.title = title;
		this.iconUrl = iconUrl;
		this.apkUrl = apkUrl;
		this.packageName = packageName;
	}

	public String getTitle() {
		return title;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getApkUrl() {
		return apkUrl;
	}

	public String getPackageName() {
		return packageName;
	}
}
