package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MonitorUavListVo;

/**
 * Captures MonitorUavListVo as a Gson Type for parsing the fleet list response.
 */
class UavListTypeToken2 extends TypeToken<MonitorUavListVo> {
    final MonitorActivity activity;

    UavListTypeToken2(MonitorActivity activity) {
        super();
        this.activity = activity;
    }
}
