package com.ads.config;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the ad settings client's path helper: a writable path in the app's files.
 */
public class FilePathUtil {

	public static String resolveAdPath(Context context, String packageName, String fileName) {
		File dir = new File(context.getFilesDir(), packageName);
		dir.mkdirs();
		return new File(dir, fileName).getPath();
	}
}
