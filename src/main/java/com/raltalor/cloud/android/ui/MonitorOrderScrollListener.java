/*
 * Maps horizontal swipes on the equipment list handles to the same actions as their clicks: a left
 * swipe on the finish handle closes the list, and a right swipe on the start handle opens it.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.widget.PullRightAndLeftLayout;

class MonitorOrderScrollListener implements PullRightAndLeftLayout.OnScrollListener {
    final MonitorOrderActivity activity;

    MonitorOrderScrollListener(MonitorOrderActivity foractivitymap) {
        activity = foractivitymap;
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
