package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.R;

/**
 * 网络异常信息转为提示文字的资源 id
 */
class StringHelper {

	/**
	 * Maps the message of a request exception to a string resource: timeouts, unreachable
	 * server, and HTTP errors ("request failed, response's code is : N"). Returns 0 when the
	 * message matches none of them, so the caller shows the message itself.
	 */
	static int getStringRid(String message) {
		if (message == null) {
			return 0;
		}
		if (message.contains("timeout") || message.contains("timed out")) {
			return R.string.request_timeout_error;
		}
		if (message.startsWith("Failed to connect") || message.startsWith("Unable to resolve host")) {
			return R.string.request_connect_error;
		}
		if (message.startsWith("request failed")) {
			return R.string.request_server_error;
		}
		return 0;
	}
}
