/*
 * Routes taps on the two land-list handles of MonitorHistoryItemActivity to its openList and
 * closeList, and MonitorHistoryScrollListener does the same for swipes.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

/**
 * Open and close handles of the land list of MonitorHistoryItemActivity.
 */
class LandListOpenCloseClickListener implements View.OnClickListener {
    final MonitorHistoryItemActivity activity;

    LandListOpenCloseClickListener(MonitorHistoryItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any other view id matches no case, so the click does nothing.
        switch (v.getId()) {
            case R.id.activity_monitor_equipment_list_start:
                activity.openList();
                break;
            case R.id.activity_monitor_equipment_list_finish:
                activity.closeList();
                break;
        }
    }
}
