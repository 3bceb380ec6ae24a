/*
 * Gson type token for parsing the OrderDetailVO returned by the order-detail request of
 * OrderTaskDetail1Activity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.OrderDetailVO;

/**
 * 获取订单详情
 * 
 *
 */
class OrderDetail1VOTypeToken extends TypeToken<OrderDetailVO> {
	final OrderTaskDetail1Activity activity;

	OrderDetail1VOTypeToken(OrderTaskDetail1Activity orderTaskDetail1Activity) {
		activity = orderTaskDetail1Activity;
	}
}
