/*
 * Fixes MonitorUavHistoryAirLinePointListVo as the TypeToken argument so Gson can read that type
 * at runtime; it also holds the machine activity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MonitorUavHistoryAirLinePointListVo;

class MonitorHistoryMachineTypeToken extends TypeToken<MonitorUavHistoryAirLinePointListVo> {
    final MonitorHistoryItemControlActivityMachine machine;

    MonitorHistoryMachineTypeToken(final MonitorHistoryItemControlActivityMachine machine) {
        this.machine = machine;
    }
}
