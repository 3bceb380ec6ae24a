/*
 * Gson type token for MonitorUavHistoryAirLineListVo, built with a
 * TaskFlyerMonitorHistoryActivity; its getType() gives the type Gson needs to parse that screen's
 * list reply.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MonitorUavHistoryAirLineListVo;

class MonitorUavHistoryAirLineListTypeToken extends TypeToken<MonitorUavHistoryAirLineListVo> {
    final TaskFlyerMonitorHistoryActivity activity;

    MonitorUavHistoryAirLineListTypeToken(TaskFlyerMonitorHistoryActivity activity) {
        this.activity = activity;
    }
}
