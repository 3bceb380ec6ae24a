package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.widget.PullRightAndLeftLayout;

/**
 * Swipe version of the list open and close handles of MonitorActivity. A left swipe on the close
 * handle closes the device list, a right swipe on the open handle opens it.
 */
class EquipmentListScrollListener implements PullRightAndLeftLayout.OnScrollListener {
    final MonitorActivity activity;

    EquipmentListScrollListener(MonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void leftScroll(View view) {
        if (view.getId() == R.id.activity_monitor_equipment_list_finish) {
            activity.closeList();
        }
    }

    @Override
    public void rightScroll(View view) {
        if (view.getId() == R.id.activity_monitor_equipment_list_start) {
            activity.openList();
        }
    }
}
