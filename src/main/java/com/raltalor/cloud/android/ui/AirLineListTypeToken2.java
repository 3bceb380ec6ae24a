/*
 * A Gson TypeToken for MonitorUavAirLineListVo that lets the machine deserialize the list
 * response; its machine field is only stored.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MonitorUavAirLineListVo;

class AirLineListTypeToken2 extends TypeToken<MonitorUavAirLineListVo> {
	final MonitorIdelDetailActivityMachine machine;
	AirLineListTypeToken2(MonitorIdelDetailActivityMachine machine) {
		this.machine = machine;
	}
}
