/*
 * Subclassing TypeToken<MonitorAllUavListVo> keeps the generic type for Gson, so the box-list
 * reply can be parsed into that class.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MonitorAllUavListVo;

class UavListTypeToken extends TypeToken<MonitorAllUavListVo> {
    final BandTaskLinesActivity activity;

    UavListTypeToken(BandTaskLinesActivity activity) {
        super();
        this.activity = activity;
    }
}
