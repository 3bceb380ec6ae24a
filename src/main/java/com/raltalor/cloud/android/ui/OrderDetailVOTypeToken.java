/*
 * Gson type token for parsing the OrderDetailVO returned by the order-detail request of
 * OrderTaskDetail0Activity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.OrderDetailVO;

/**
 * 获取订单详情接口
 * 
 *
 */
class OrderDetailVOTypeToken extends TypeToken<OrderDetailVO> {
	final OrderTaskDetail0Activity activity;

	OrderDetailVOTypeToken(OrderTaskDetail0Activity orderTaskDetail0Activity) {
		activity = orderTaskDetail0Activity;
	}
}
