package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.FlyerUavInfoListVo;

/**
 * 机手、农机列表 Type
 */
class FlyerUavInfoListVoTypeToken extends TypeToken<FlyerUavInfoListVo> {
	final OrderDetail3Activity activity;

	/**
	 * Captures FlyerUavInfoListVo as the Gson target type for the flyer/UAV list of the order.
	 */
	FlyerUavInfoListVoTypeToken(OrderDetail3Activity orderDetail3Activity) {
		activity = orderDetail3Activity;
	}
}
