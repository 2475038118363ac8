/*
 * Prepares the target file for a downloaded APK under external storage's Download folder and
 * exposes it through static fields. It creates the directory and an empty file when they are
 * missing. ready is false when storage isn't mounted or the file can't be created. apkFile is read
 * elsewhere, so prepareApkFile must run before it is used.
 */
package info.syvobex.vcbchg10165.plant360.myad.service;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public final class ApkFileStore {

	public static boolean ready;
	public static File downloadDir = null;
	public static File apkFile = null;

	public static void prepareApkFile(String fileName) {
		if (Environment.MEDIA_MOUNTED
				.equals(Environment.getExternalStorageState())) {
			ready = true;
			downloadDir = new File(
					Environment.getExternalStorageDirectory() + "/Download/");
			apkFile = new File(downloadDir + "/" + fileName + ".apk");
			
			if (!downloadDir.exists())
				downloadDir.mkdirs();
			if (!apkFile.exists()) {
				try {
					apkFile.createNewFile();
				} catch (IOException e) {
					ready = false;
					e.printStackTrace();
				}
			}

		} else {
			ready = false;
		}
	}
}
