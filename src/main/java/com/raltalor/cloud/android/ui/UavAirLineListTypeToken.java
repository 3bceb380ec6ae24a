/*
 * A Gson type token for MonitorUavAirLineListVo. Subclassing it gives Gson the full type. It keeps
 * the order passed in.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MonitorUavAirLineListVo;

class UavAirLineListTypeToken extends TypeToken<MonitorUavAirLineListVo> {
	final MonitorDetailActivityOrder order;
	UavAirLineListTypeToken(MonitorDetailActivityOrder order)
	{
		this.order=order;
	}
}
