package com.ads.config;

import android.content.Context;

/**
 * Stand-in for the ad settings client's loader. There is no ad server here: it loads the saved
 * settings and answers the callback.
 */
public class AdSettingLoader {

	public static void loadAdSettings(Context context, AdSettingCallback callback) {
		AdSettings.loadSettings(context);
		callback.onSuccess();
	}
}
