package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.widget.PullRightAndLeftLayout;

/**
 * Swipe version of the open and close buttons. A left swipe on the close view closes the list, and
 * a right swipe on the open view opens it. Other views are ignored.
 */
class MachineScrollListener implements PullRightAndLeftLayout.OnScrollListener {
    final MonitorHistoryItemActivityMachine machine;
    MachineScrollListener(MonitorHistoryItemActivityMachine machine) {
        this.machine = machine;
    }

    @Override
    public void leftScroll(View view) {
        switch (view.getId()) {
            case R.id.machine_history_close:
                machine.closeList();
                break;
            default:
                break;
        }
    }

    @Override
    public void rightScroll(View view) {
        switch (view.getId()) {
            case R.id.machine_history_open:
                machine.openList();
                break;
            default:
                break;
        }
    }
}
