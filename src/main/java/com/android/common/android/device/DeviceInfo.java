/*
 * Builds a device identifier by trying telephony sources first and falling back to the Wi-Fi MAC
 * address, and checks whether another package is installed by asking the package manager for it.
 */
package com.android.common.android.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.android.common.util.Logger;
import com.android.common.util.StringUtil;

public final class DeviceInfo {
	// 当前设备的设备号、手机号或mac地址
	public static String getDeviceId(Context context) {
		String deviceId = null;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Order matters: the device id is tried first, then the line number, each returned
			// only when non-empty; any exception skips straight to the MAC fallback.
			if (telephonyManager != null) {
				deviceId = telephonyManager.getDeviceId();
				if (StringUtil.isNotEmpty(deviceId)) {
					return deviceId;
				}
				deviceId = telephonyManager.getLine1Number();
				if (StringUtil.isNotEmpty(deviceId)) {
					return deviceId;
				}
			}
		} catch (Exception e) {
			Logger.debug("AndroidUtil", "获取不到手机信息.");
		}

		// 取不到手机信息时，返回 mac地址
		try {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			// Colons are removed and a "mac" prefix is added, so aa:bb:cc:dd:ee:ff becomes
			// macaabbccddeeff; any exception here, such as a missing Wi-Fi service, returns null.
			deviceId = "mac" + wifiManager.getConnectionInfo().getMacAddress()
					.replaceAll(":", "");
		} catch (Exception e) {
			Logger.debug("AndroidUtil", "获取不到网卡mac地址.");
			deviceId = null;
		}
		return deviceId;
	}

	public static boolean isPackageInstalled(Context context, String name) {
		// getPackageInfo throws NameNotFoundException for a package that is not installed, and
		// that is mapped to false.
		try {
			// 判断是否存在可使用的安装程序
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(name, 0);
			if (packageInfo != null)
				return true;
		} catch (Exception e) {
			return false;
		}
		return false;
	}
}
