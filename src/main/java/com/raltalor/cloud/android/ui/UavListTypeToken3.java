/*
 * Captures MonitorAllUavListVo as a Gson Type; subclassing TypeToken is how the generic argument
 * stays readable at runtime.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MonitorAllUavListVo;

class UavListTypeToken3 extends TypeToken<MonitorAllUavListVo> {
    final MonitorHistoryActivity activity;

    UavListTypeToken3(MonitorHistoryActivity activity) {
        super();
        this.activity = activity;
    }
}
