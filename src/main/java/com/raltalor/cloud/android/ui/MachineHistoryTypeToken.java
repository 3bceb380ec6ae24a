/*
 * A Gson type token whose subclass records MonitorUavHistoryAirLinePointListVo as the target type
 * for deserializing the history response.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MonitorUavHistoryAirLinePointListVo;

class MachineHistoryTypeToken extends TypeToken<MonitorUavHistoryAirLinePointListVo> {
    final MonitorHistoryItemActivityMachine machine;
    MachineHistoryTypeToken(MonitorHistoryItemActivityMachine machine) {
        this.machine = machine;
    }
}
