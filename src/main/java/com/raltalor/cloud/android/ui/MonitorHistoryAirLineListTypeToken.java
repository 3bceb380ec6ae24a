/*
 * Gson type token for MonitorUavHistoryAirLineListVo, built with a TaskMonitorHistoryActivity; its
 * getType() gives the type Gson needs to parse a history-list reply.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MonitorUavHistoryAirLineListVo;

class MonitorHistoryAirLineListTypeToken extends TypeToken<MonitorUavHistoryAirLineListVo> {
    final TaskMonitorHistoryActivity activity;

    MonitorHistoryAirLineListTypeToken(TaskMonitorHistoryActivity activity) {
        this.activity = activity;
    }
}
