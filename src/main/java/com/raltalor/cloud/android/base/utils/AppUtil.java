/*
 * Static helpers for app housekeeping: formatting a byte count for display, reading the installed
 * version name, handing a downloaded APK to the system installer, asking for storage permission
 * and opening this app's system settings page. The installer intent is started from AppContext's
 * global context; the other helpers use the context or activity they are given.
 */
package com.raltalor.cloud.android.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import com.raltalor.cloud.android.base.AppContext;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 应用信息、安装与权限
 */
public class AppUtil {

	private static final int REQUEST_EXTERNAL_STORAGE = 1;

	/**
	 * Chooses the largest 1024-based unit the size reaches and prints two decimals: 500 gives
	 * "500.00 B", 1536 gives "1.50 K" and 1048576 gives "1.00 M". A negative size falls into the
	 * byte branch.
	 */
	public static String FormetFileSize(long fileSize) {
		DecimalFormat df = new DecimalFormat("0.00");
		if (fileSize < 1024) {
			return df.format((double) fileSize) + " B";
		} else if (fileSize < 1048576) {
			return df.format((double) fileSize / 1024) + " K";
		} else if (fileSize < 1073741824) {
			return df.format((double) fileSize / 1048576) + " M";
		}
		return df.format((double) fileSize / 1073741824) + " G";
	}

	/** 当前版本名，取不到时为 null */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** 交给系统安装器安装下载的 apk */
	public static void installApk(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Needed because the intent starts from the application context, which has no activity
		// task to launch into.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		AppContext.getAppContext().startActivity(intent);
	}

	/** 有存储写权限时返回 true，否则申请权限并返回 false */
	public static boolean verifyStoragePermissions(Activity activity) {
		if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				== PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		ActivityCompat.requestPermissions(activity, new String[]{
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
				REQUEST_EXTERNAL_STORAGE);
		return false;
	}

	/** 打开本应用的系统设置页 */
	public static void startAppSettings(Context context) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", context.getPackageName(), null));
		context.startActivity(intent);
	}
}
