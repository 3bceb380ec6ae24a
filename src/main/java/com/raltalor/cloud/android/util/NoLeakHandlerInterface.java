/*
 * Callback contract pairing Android Message handling with a liveness check.
 */
package com.raltalor.cloud.android.util;

import android.os.Message;

public interface NoLeakHandlerInterface {

	public void handleMessage(Message msg);

	/**是否持有的外部类存活*/
	public boolean isValid();
	
}
