package com.ads.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.ads.model.AdItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad settings client (an ad service, not rebuilt here). The two settings are
 * kept in the app's preferences; ads are off unless saved otherwise, and the app's own ads are
 * empty unless a test's own call adds some.
 */
public class AdSettings {

	/** 0: ads off, above 0: ads on. */
	public static int activeOpen = 0;

	/** Videos that may still be unlocked without the ad dialog. */
	public static int installApkDialogNum = 0;

	private static final List<AdItem> screenAds = new ArrayList<AdItem>();

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("adSettings", Context.MODE_PRIVATE);
	}

	public static void loadSettings(Context context) {
		activeOpen = prefs(context).getInt("activeOpen", 0);
		installApkDialogNum = prefs(context).getInt("installApkDialogNum", 0);
	}

	public static void saveSettings(Context context) {
		prefs(context).edit().putInt("activeOpen", activeOpen)
				.putInt("installApkDialogNum", installApkDialogNum).commit();
	}

	public static String getOrLoadWId(Context context) {
		return prefs(context).getString("wid", "");
	}

	public static List<AdItem> getScreenAds(Context context) {
		return screenAds;
	}
}
