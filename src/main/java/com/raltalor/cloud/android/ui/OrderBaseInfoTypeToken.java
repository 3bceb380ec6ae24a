package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.OrderDetailVO;

/**
 * 订单详情 Type
 */
class OrderBaseInfoTypeToken extends TypeToken<OrderDetailVO> {
	final OrderDetail3Activity activity;

	/**
	 * The activity's detail type: OrderDetailCallback2 parses the order-detail reply with it, and
	 * the finish popup tags its ok button with it.
	 */
	OrderBaseInfoTypeToken(OrderDetail3Activity orderDetail3Activity) {
		activity = orderDetail3Activity;
	}
}
