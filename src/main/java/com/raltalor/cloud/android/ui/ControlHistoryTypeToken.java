/*
 * A Gson type token for MonitorUavHistoryAirLinePointListVo: subclassing TypeToken records the
 * generic type so that Gson can deserialize into it.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MonitorUavHistoryAirLinePointListVo;

class ControlHistoryTypeToken extends TypeToken<MonitorUavHistoryAirLinePointListVo> {
    final MonitorHistoryItemControlActivity activity;
    ControlHistoryTypeToken(MonitorHistoryItemControlActivity activity) {
        this.activity = activity;
    }
}
