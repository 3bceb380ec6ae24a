/*
 * Click handler for the equipment list's start and finish views: start calls the machine
 * activity's openList and finish calls closeList, and any other id is ignored.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

class MachineOpenCloseClickListener implements View.OnClickListener {
    final MonitorHistoryItemActivityMachine machine;
    MachineOpenCloseClickListener(MonitorHistoryItemActivityMachine machine) {
        this.machine = machine;
    }


    @Override
    public void onClick(View v) {
        // MachineScrollListener calls the same two methods, so clicks and swipes share the open
        // and close logic.
        switch (v.getId()) {
            case R.id.activity_monitor_equipment_list_start:
                machine.openList();
                break;
            case R.id.activity_monitor_equipment_list_finish:
                machine.closeList();
                break;
            default:
                break;

        }
    }
}
