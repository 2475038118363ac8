/*
 * Checks whether a file or directory exists at a given path.
 */
package com.android.common.util;

import java.io.File;

public final class FileUtil {

	/**
	 * 判断文件是否存在
	 */
	public static boolean exists(String filePath) {
		File file = new File(filePath);
		return file.exists();
	}
}
