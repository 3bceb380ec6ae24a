package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

/**
 * 通用 Type
 */
class CommonVOTypeToken2 extends TypeToken<CommonVO> {
	final OrderDetail3Activity activity;

	/**
	 * Captures CommonVO as the Gson target type for the finish-order reply.
	 */
	CommonVOTypeToken2(OrderDetail3Activity orderDetail3Activity) {
		activity = orderDetail3Activity;
	}
}
