/*
 * Swipe handler for the equipment list. A left scroll on the finish view calls closeList and a
 * right scroll on the start view calls openList, the same methods MachineOpenCloseClickListener
 * calls.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.widget.PullRightAndLeftLayout;

class MachineScrollListener implements PullRightAndLeftLayout.OnScrollListener {
    final MonitorHistoryItemActivityMachine machine;
    MachineScrollListener(MonitorHistoryItemActivityMachine machine) {
        this.machine = machine;
    }

    @Override
    public void leftScroll(View view) {
        // Only the view paired with each direction reacts; for example, a left scroll on the start
        // view does nothing.
        switch (view.getId()) {
            case R.id.activity_monitor_equipment_list_finish:
                machine.closeList();
                break;
            default:
                break;
        }
    }

    @Override
    public void rightScroll(View view) {
        switch (view.getId()) {
            case R.id.activity_monitor_equipment_list_start:
                machine.openList();
                break;
            default:
                break;
        }
    }
}
