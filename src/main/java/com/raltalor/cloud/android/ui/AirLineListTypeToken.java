/*
 * Gson TypeToken subclass that captures MonitorUavAirLineListVo as a full type, so it can be
 * handed to fromJson.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MonitorUavAirLineListVo;

class AirLineListTypeToken extends TypeToken<MonitorUavAirLineListVo> {
    final MonitorDetailActivityMachineOrder order;

    AirLineListTypeToken(MonitorDetailActivityMachineOrder order) {
        this.order = order;
    }
}
