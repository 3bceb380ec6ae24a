/*
 * A Gson type token for MonitorUavHistoryAirLineListVo. As a subclass, its getType gives Gson the
 * full target type. It keeps the MonitorHistoryActivity passed in.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MonitorUavHistoryAirLineListVo;

class HistoryAirLineListTypeToken extends TypeToken<MonitorUavHistoryAirLineListVo> {
    final MonitorHistoryActivity activity;
    HistoryAirLineListTypeToken(MonitorHistoryActivity activity)
    {
        this.activity=activity;
    }
}
