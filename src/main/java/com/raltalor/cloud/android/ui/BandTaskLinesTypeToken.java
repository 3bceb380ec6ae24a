/*
 * Gson TypeToken subclass whose getType() yields MonitorUavHistoryAirLineListVo; it also keeps the
 * activity it is given, which is not read here.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MonitorUavHistoryAirLineListVo;

class BandTaskLinesTypeToken extends TypeToken<MonitorUavHistoryAirLineListVo> {
    final BandTaskLinesActivity activity;
    BandTaskLinesTypeToken(BandTaskLinesActivity activity) {
        super();
        this.activity = activity;
    }
}
