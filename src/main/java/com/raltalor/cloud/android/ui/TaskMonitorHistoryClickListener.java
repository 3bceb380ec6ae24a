/*
 * Click handler for the monitor-history screen: back finishes the activity, the empty-state layout
 * retries the request through netList, and other ids do nothing.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

class TaskMonitorHistoryClickListener implements android.view.View.OnClickListener {
    final TaskMonitorHistoryActivity activity;

    TaskMonitorHistoryClickListener(TaskMonitorHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.monitor_history_activity_back:
                activity.finish();
                break;
            case R.id.monitor_history_null_layout:
                activity.netList();
                break;
        }

    }

}
