package com.raltalor.cloud.android.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 轮播handler
 */
class MessageHandler4 extends Handler {
	final OrderDetail3Activity activity;

	MessageHandler4(OrderDetail3Activity orderDetail3Activity) {
		activity = orderDetail3Activity;
	}

	/**
	 * Handles only the page-switch message 501. Any other message is ignored.
	 */
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 501:
			activity.swicthPage();
			break;
		default:
			break;
		}
	}
}
