package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MonitorUavAirLineListVo;

/**
 * Subclass lets Gson get MonitorUavAirLineListVo as the parse target through getType().
 */
class MonitorIdelAirLineTypeToken extends TypeToken<MonitorUavAirLineListVo> {
    final MonitorIdelDetailActivity activity;

    MonitorIdelAirLineTypeToken(final MonitorIdelDetailActivity activity) {
        this.activity = activity;
    }
}
