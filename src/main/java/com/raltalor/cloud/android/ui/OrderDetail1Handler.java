/*
 * Each message, regardless of code, advances the carousel of OrderTaskDetail1Activity by one page
 * via swicthPage.
 */
package com.raltalor.cloud.android.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 轮播handler
 * 
 *
 */
class OrderDetail1Handler extends Handler {
	final OrderTaskDetail1Activity activity;

	OrderDetail1Handler(OrderTaskDetail1Activity orderTaskDetail1Activity) {
		activity = orderTaskDetail1Activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 定义一个轮播图轮播的动作
		activity.swicthPage();
	}
}
