/*
 * Subclasses Gson's TypeToken so getType() yields MonitorUavAirLineListVo for fromJson; it only
 * stores the activity passed in.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MonitorUavAirLineListVo;

/**
 * 获取无人机航线信息
 * */
class MonitorUavAirLineListTypeToken extends TypeToken<MonitorUavAirLineListVo> {
	final MonitorDetailActivity activity;

	MonitorUavAirLineListTypeToken(MonitorDetailActivity activity) {
		this.activity = activity;
	}
}
