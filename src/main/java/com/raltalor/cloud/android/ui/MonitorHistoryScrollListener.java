package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.widget.PullRightAndLeftLayout;

/**
 * Swipe version of the land list handles of MonitorHistoryItemActivity. A left swipe on the close
 * handle closes the list, a right swipe on the open handle opens it.
 */
class MonitorHistoryScrollListener implements PullRightAndLeftLayout.OnScrollListener {
    final MonitorHistoryItemActivity activity;

    MonitorHistoryScrollListener(MonitorHistoryItemActivity activity) {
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
