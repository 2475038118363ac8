package com.ads.config;

/**
 * Stand-in for the ad settings client's callback: told when the settings are loaded.
 */
public interface AdSettingCallback {

	void onSuccess();

	void onFailure();
}
