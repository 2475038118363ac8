/*
 * Watches package-install broadcasts and records when a newly installed package came from an ad.
 * onReceive takes the package name from the intent data and looks it up first in the
 * newline-separated list read from the internal file "packFile". If the name is not there, it asks
 * isWapsAdInstalled whether a recently modified APK in the external Download folder carries that
 * name. A list match stores a timestamp under "isdiyinstall" and cancels MainActivity.timer. A
 * file match bumps AdSettings.installApkDialogNum and stores a timestamp under "screentime".
 */
package info.syvobex.vcbchg10165.plant360.myad.recever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ads.config.AdSettings;
import com.android.common.android.device.StorageUtil;
import com.android.common.util.Logger;

import info.syvobex.vcbchg10165.plant360.data.InternalFileReader;
import info.syvobex.vcbchg10165.plant360.ui.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppReceiver extends BroadcastReceiver {

	private static final String logTag = AppReceiver.class.getSimpleName();
	SharedPreferences prefs;

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.debug(logTag, "-----------" + intent.getAction());

		// Both branches write their timestamps into this private "sharefreFile" preferences file,
		// so it is opened before the action check.
		prefs = context.getSharedPreferences("sharefreFile", Context.MODE_PRIVATE); 
		if(intent.getAction().equals("android.intent.action.PACKAGE_ADDED")){  
			String packageName = intent.getDataString();
			Logger.debug(logTag, "--------------收到安装广播-----------");
			// The data string has the form "package:com.example.app", and substring(8) drops the
			// 8-character "package:" prefix to leave "com.example.app". Null or shorter data is
			// ignored.
			if (packageName != null && packageName.length() > 8) {
				String apkName = packageName.substring(8);
				Logger.debug(logTag, "--------------apkName-----------" + apkName);

				/************处理自定义广告安装*******************/

				if (Arrays.asList(InternalFileReader.readInternalFile(context,"packFile").split("\n")).contains(apkName)) {
					Logger.debug(logTag, "--------------自定义广告---------------------");
					prefs.edit().putLong("isdiyinstall", System.currentTimeMillis()).commit();
					MainActivity.timer.cancel();
				}


				/**********处理万普插屏*********/

				else if(isWapsAdInstalled(apkName,context)){

					// Loading first keeps the counter in step with the stored value, so the
					// increment adds to what was saved and saveSettings persists it.
					AdSettings.loadSettings(context);
					AdSettings.installApkDialogNum++;
					AdSettings.saveSettings(context);
					Logger.debug(logTag, "--------------插屏广告-----------------ZZServerConfig.installApkDialogNum="+AdSettings.installApkDialogNum);
					prefs.edit().putLong("screentime", System.currentTimeMillis()).commit();

				}


			}   
		}
	}

	/**
	 * Returns true when an .apk in the Download directory, modified less than an hour ago, parses
	 * to the given package name. "Download" is tried first and then "download"; the result is
	 * false if neither exists, no file qualifies or no archive matches.
	 */
	private static boolean isWapsAdInstalled(String packageName,Context context){
		String rootPath = StorageUtil.createExternalDir("Download");
		Logger.debug(logTag, "根路径---------"+rootPath);
		File fileRoot = new File(rootPath);
		if(!fileRoot.exists()){
			rootPath = StorageUtil.createExternalDir("download");
			fileRoot = new File(rootPath);
			if(!fileRoot.exists()){
				return false;
			}
		}
		File[] files = fileRoot.listFiles();
		Logger.debug(logTag, "文件数量---------"+(files != null ? files.length : 0));
		List<String> maybeMogoAdFiles = new ArrayList<String>();
		if(files!=null){
			for (int i = 0; i < files.length;i++) {
				if(files[i].isFile() && files[i].getName().endsWith(".apk")){
					long time = 3600000; //一小时
					// For example, a file modified 30 minutes ago gives 1,800,000 ms, which is
					// under 3,600,000, so it counts as a candidate.
					boolean createdWithinOneHour = (System.currentTimeMillis()-files[i].lastModified()) < time;
					if(createdWithinOneHour) {
						Logger.debug(logTag, "---------maybe-waps-ad-fileName="+files[i].getName());
						maybeMogoAdFiles.add(files[i].getAbsolutePath());
					}
				}
			}
		}
		if(maybeMogoAdFiles==null || maybeMogoAdFiles.isEmpty()) return false;
		for (int i = 0; i < maybeMogoAdFiles.size(); i++) {
			String path = maybeMogoAdFiles.get(i);
			// getPackageArchiveInfo returns null for a file that can't be parsed as a package, and
			// such files are skipped.
			PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
			if(packageInfo!=null){
				if(packageInfo.applicationInfo.packageName.equals(packageName))
					return true;
			}
		}
		return false;
	}


}
