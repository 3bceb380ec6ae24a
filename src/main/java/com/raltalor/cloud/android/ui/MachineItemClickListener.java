/*
 * On a row tap, stores the position in selectedIndex and passes that row's MachineInfo from
 * mNetList to asycEditData.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.AdapterView;

import com.raltalor.cloud.android.model.MachineInfo;

class MachineItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ManageEquipConMachineActivity activity;

    MachineItemClickListener(ManageEquipConMachineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        // The index is stored before the edit request starts.
        activity.selectedIndex = i;
        activity.asycEditData((MachineInfo) activity.mNetList.get(i));
    }
}
