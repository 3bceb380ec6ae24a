/*
 * Gson type token for parsing the CommonVO reply to the finish request; it keeps a reference to
 * OrderTaskDetail1Activity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

/**
 * 完成通用相应类
 * 
 *
 */
class OrderDetail1CommonTypeToken2 extends TypeToken<CommonVO> {
	final OrderTaskDetail1Activity activity;

	OrderDetail1CommonTypeToken2(
			OrderTaskDetail1Activity orderTaskDetail1Activity) {
		activity = orderTaskDetail1Activity;
	}
}
