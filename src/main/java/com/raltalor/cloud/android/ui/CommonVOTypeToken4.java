/*
 * Gson type token used to parse a CommonVO response; the constructor just keeps a reference to
 * OrderTaskDetail0Activity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

/**
 * 通用响应类
 * 
 *
 */
class CommonVOTypeToken4 extends TypeToken<CommonVO> {
	final OrderTaskDetail0Activity activity;

	CommonVOTypeToken4(OrderTaskDetail0Activity orderTaskDetail0Activity) {
		activity = orderTaskDetail0Activity;
	}
}
