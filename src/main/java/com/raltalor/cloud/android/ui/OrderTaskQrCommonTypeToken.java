/*
 * Gson type token for parsing the CommonVO reply used by OrderTaskDetailQrActivity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

/**
 * 通用订单相应接口
 * 
 *
 */
class OrderTaskQrCommonTypeToken extends TypeToken<CommonVO> {
	final OrderTaskDetailQrActivity activity;

	OrderTaskQrCommonTypeToken(
			OrderTaskDetailQrActivity orderTaskDetailQrActivity) {
		activity = orderTaskDetailQrActivity;
	}
}
