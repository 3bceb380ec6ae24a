/*
 * Shows a short toast from any thread. A call on the main thread shows it at once; a call from any
 * other thread is reposted to the main looper through the shared Handler and shown there.
 */
package com.raltalor.cloud.android.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.raltalor.cloud.android.base.AppContext;

/**
 * 短提示
 */
public class ToastUtil {

	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static void showShort(final String message) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(AppContext.getAppContext(), message, Toast.LENGTH_SHORT).show();
		} else {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					showShort(message);
				}
			});
		}
	}
}
