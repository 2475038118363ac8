/*
 * Thin wrappers over android.util.Log that drop null messages and write only while the static
 * level is at most Log.DEBUG.
 */
package com.android.common.util;

import android.util.Log;

public final class Logger {

	public static int level = Log.DEBUG;

	/**
	 * error log
	 */
	public static void error(String tag, String msg) {
		if (level <= Log.DEBUG && msg != null) {
			Log.e(tag, msg);
		}
	}

	/**
	 * debug log
	 */
	public static void debug(String tag, String msg) {
		if (level <= Log.DEBUG && msg != null) {
			Log.d(tag, msg);
		}
	}
}
