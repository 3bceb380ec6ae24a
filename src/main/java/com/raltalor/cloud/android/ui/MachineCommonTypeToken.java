/*
 * Captures CommonVO as a Gson TypeToken for this activity; subclassing is what lets TypeToken read
 * its type argument at runtime.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

class MachineCommonTypeToken extends TypeToken<CommonVO> {
    final ManageEquipConMachineActivity activity;

    MachineCommonTypeToken(ManageEquipConMachineActivity activity) {
        super();
        this.activity = activity;
    }
}
