/*
 * Resolves a relative path under the app's internal files directory or the external storage root,
 * creates the needed directories and returns the full path. The methods differ in whether the last
 * segment is treated as a file, so that only its parent is created, or as a directory that is
 * created itself.
 */
package com.android.common.android.device;

import android.content.Context;
import android.os.Environment;

import com.android.common.util.PathUtil;

import java.io.File;

public class StorageUtil {
	private static final String tag = StorageUtil.class.getSimpleName();

	// 主目录
	public static String baseDir = null;

	/**
	 * 如果没有该目录，则创建目录. 文件全路径 = 主目录 + 子目录(相对路径).
	 * 
	 * @param childDir
	 *            子目录（相对路径）
	 * @return 返回文件全路径
	 */
	public static String createFilesDir(Context context, String childDir) {
		String path = PathUtil.resolve(context.getFilesDir().getAbsolutePath(), childDir);
		// Only the parent is made, so "logs/a.txt" returns <files>/logs/a.txt and creates
		// <files>/logs; a failed mkdirs is not reported.
		new File(PathUtil.getParent(path)).mkdirs();
		return path;
	}

	/**
	 * 如果没有该目录，则创建目录. 文件全路径 = 主目录 + 子目录(相对路径).
	 * 
	 * @param path
	 *            子目录（相对路径）
	 * @return 返回文件全路径
	 */
	public static String createExternalDir(String path) {
		String fullPath = PathUtil.resolve(Environment.getExternalStorageDirectory()
				.getAbsolutePath(), path);
		File basePath = new File(fullPath);
		basePath.mkdirs();
		return fullPath;
	}

	/**
	 * 判断外部存储空间是否可用.
	 *
	 */
	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	public static String createExternalParentDir(String childDir) {
		String path = PathUtil.resolve(Environment.getExternalStorageDirectory().getAbsolutePath(), childDir);
		new File(PathUtil.getParent(path)).mkdirs();
		return path;
	}
}
