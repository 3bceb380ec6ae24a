/*
 * Gson type token whose subclass captures MonitorUavAirLineListVo as the generic type, so its type
 * can be passed to Gson for parsing.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MonitorUavAirLineListVo;

class MonitorUavAirLineListTypeToken2 extends TypeToken<MonitorUavAirLineListVo> {
    final MonitorDetailActivityMachine machine;

    MonitorUavAirLineListTypeToken2(MonitorDetailActivityMachine detailMachine) {
        machine = detailMachine;
    }
}
