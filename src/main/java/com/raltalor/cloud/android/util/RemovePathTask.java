/*
 * Deletes the path passed as the first execute argument, through FileUtil, off the main thread.
 */
package com.raltalor.cloud.android.util;

import android.os.AsyncTask;

/**
 * 功能描述 : 后台删除指定路径
 */
class RemovePathTask extends AsyncTask<String, Void, Void> {

	@Override
	protected Void doInBackground(String... params) {
		FileUtil.removePath(params[0]);
		return null;
	}
}
