/*
 * Captures MachineListVo as a Gson TypeToken; subclassing is what lets TypeToken read its type
 * argument at runtime.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MachineListVo;

class MachineListTypeToken extends TypeToken<MachineListVo> {
    final ManageEquipConMachineActivity activity;

    MachineListTypeToken(ManageEquipConMachineActivity activity) {
        super();
        this.activity = activity;
    }
}
