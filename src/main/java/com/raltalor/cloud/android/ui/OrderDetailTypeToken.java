/*
 * Subclassing TypeToken fixes OrderDetailVO as a Gson target type; it keeps a reference to the
 * OrderDetail2Activity that created it.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.OrderDetailVO;

/**
 * 订单详情 Type
 */
class OrderDetailTypeToken extends TypeToken<OrderDetailVO> {
	final OrderDetail2Activity activity;

	OrderDetailTypeToken(OrderDetail2Activity orderDetail2Activity) {
		activity = orderDetail2Activity;
	}
}
