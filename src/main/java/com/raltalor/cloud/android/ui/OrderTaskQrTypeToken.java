/*
 * Gson type token for parsing the QrInfoVo reply used by OrderTaskDetailQrActivity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.QrInfoVo;

/**
 * 订单二维码接口
 * 
 *
 */
class OrderTaskQrTypeToken extends TypeToken<QrInfoVo> {
	final OrderTaskDetailQrActivity activity;

	OrderTaskQrTypeToken(OrderTaskDetailQrActivity orderTaskDetailQrActivity) {
		activity = orderTaskDetailQrActivity;
	}
}
