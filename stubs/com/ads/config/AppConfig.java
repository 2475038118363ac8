package com.ads.config;

/**
 * Stand-in for the ad settings client's app configuration.
 */
public class AppConfig {

	public static String getMarketCode() {
		return "default";
	}
}
