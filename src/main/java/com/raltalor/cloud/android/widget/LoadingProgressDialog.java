/*
 * Wraps an indeterminate ProgressDialog, bound to one Activity, that a touch outside it cannot
 * close. The same dialog is reused across show and close calls.
 */
package com.raltalor.cloud.android.widget;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 功能描述 : 加载进度对话框, 可带提示文字
 */
public class LoadingProgressDialog {
	private ProgressDialog mDialog;

	public LoadingProgressDialog(Activity activity) {
		mDialog = new ProgressDialog(activity);
		mDialog.setIndeterminate(true);
		mDialog.setCanceledOnTouchOutside(false);
	}

	public void show() {
		show(null);
	}

	public void show(String msg) {
		mDialog.setMessage(msg);
		mDialog.show();
	}

	public void close() {
		mDialog.dismiss();
	}
}
