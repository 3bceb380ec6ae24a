package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

/**
 * 通用 Type
 */
class CommonTypeToken extends TypeToken<CommonVO> {
	final OrderDetail2Activity activity;

	/**
	 * Captures CommonVO as the Gson target type for the cancel and reject replies.
	 */
	CommonTypeToken(OrderDetail2Activity orderDetail2Activity) {
		activity = orderDetail2Activity;
	}
}
