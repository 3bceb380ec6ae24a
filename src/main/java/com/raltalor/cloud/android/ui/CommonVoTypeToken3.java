/*
 * Gson TypeToken for CommonVO, used as a fromJson target type; it only stores the given activity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

/**
 * 上传流量初始值或标定值
 * */
class CommonVoTypeToken3 extends TypeToken<CommonVO> {
	final MonitorDetailActivity activity;

	CommonVoTypeToken3(MonitorDetailActivity activity) {
		this.activity = activity;
	}
}
