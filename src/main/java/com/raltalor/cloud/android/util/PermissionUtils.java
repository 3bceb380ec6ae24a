/*
 * Asks for the app's dangerous permissions in one system request and maps the reply back to
 * per-permission codes. A caller first calls requestMultiPermissions, then forwards its permission
 * result to requestPermissionsResult, which calls the PermissionGrant once for each permission
 * that was granted.
 */
package com.raltalor.cloud.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * 功能描述 : 运行时权限申请
 */
public class PermissionUtils {
	public static final int CODE_MULTI_PERMISSION = 100;

	/** 应用用到的危险权限, 下标即权限的请求码 */
	private static final String[] requestPermissions = {
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA,
			Manifest.permission.READ_CONTACTS
	};

	public interface PermissionGrant {
		void onPermissionGranted(int requestCode);
	}

	/**
	 * 一次申请所有尚未授予的权限
	 */
	public static void requestMultiPermissions(Activity activity, PermissionGrant grant) {
		ArrayList<String> notGranted = new ArrayList<String>();
		for (String permission : requestPermissions) {
			// Permissions that are already granted are left out, so the system dialog lists only
			// the missing ones.
			if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
				notGranted.add(permission);
			}
		}
		// Nothing is asked for when every permission is already held, so no result callback
		// follows.
		if (notGranted.isEmpty()) {
			return;
		}
		ActivityCompat.requestPermissions(activity, notGranted.toArray(new String[notGranted.size()]),
				CODE_MULTI_PERMISSION);
	}

	/**
	 * 申请结果: 每个已授予的权限以其请求码回调
	 */
	public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
			int[] grantResults, PermissionGrant grant) {
		// Results for any other request code belong to other callers and are ignored.
		if (requestCode != CODE_MULTI_PERMISSION) {
			return;
		}
		for (int i = 0; i < permissions.length; i++) {
			if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
				continue;
			}
			// The granted name is looked up in the table to recover its code. For example, CAMERA
			// sits at index 4, so granting it calls onPermissionGranted(4).
			for (int code = 0; code < requestPermissions.length; code++) {
				if (requestPermissions[code].equals(permissions[i])) {
					grant.onPermissionGranted(code);
				}
			}
		}
	}
}
