/*
 * Each message, whatever its code, advances the activity's carousel by one page through
 * swicthPage.
 */
package com.raltalor.cloud.android.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 轮播handler
 * 
 *
 */
class OrderDetail0Handler2 extends Handler {
	final OrderTaskDetail0Activity activity;

	OrderDetail0Handler2(OrderTaskDetail0Activity orderTaskDetail0Activity) {
		activity = orderTaskDetail0Activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 定义一个轮播图轮播的动作
		activity.swicthPage();
	}
}
