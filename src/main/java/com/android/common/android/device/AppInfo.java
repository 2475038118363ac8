/*
 * Looks up the app's package name and manifest version through the Context and caches them in
 * static fields, so later calls return the cached value without another lookup.
 */
package com.android.common.android.device;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.android.common.util.Logger;
import com.android.common.util.StringUtil;

public final class AppInfo {

	// 应用程序信息
	protected static String appName = null;

	protected static String versionName = null;

	protected static int versionCode = -1;

	// 应用程序域名
	protected static String domain = null;

	/**
	 * 取应用程序的域名。如package=com.android.example, alias=android.
	 */
	public static String getDomain(Context context) {
		// A two-part package such as com.example leaves domain null, so every call splits the name
		// again.
		if (StringUtil.isEmpty(domain)) {
			String pkgName = context.getPackageName();
			String[] parts = pkgName.split("\\.");
			if (parts != null && parts.length > 2) {
				domain = parts[(parts.length - 2)];// 取应用程序的域名。如package=com.android.example,
													// alias=android.
			}
		}
		return domain;
	}

	/**
	 * 取得当前应用程序版本号
	 */
	public static int getVersionCode(Context context) {
		// A cached value above zero is reused; after a failure versionCode stays -1 and the next
		// call retries, and versionName is only filled as a side effect.
		if (versionCode <= 0) {
			try {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0);
				versionCode = packageInfo.versionCode;
				versionName = packageInfo.versionName;
			} catch (Exception e) {
				Logger.error("AndroidManifestUtil", e.getMessage());
			}
		}
		return versionCode;
	}
}
