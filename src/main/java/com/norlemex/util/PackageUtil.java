/*
 * Reads this app's versionCode from the PackageManager, returning 0 when the lookup of its own
 * package fails.
 */
package com.norlemex.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用包信息
 */
public class PackageUtil {

	/**
	 * 本应用的 versionCode, 取不到时为0
	 */
	public static int getCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}
}
