/*
 * Click handler for the flyer monitor-history screen that acts on the view id. Back finishes the
 * activity, the empty-state layout retries through netList, and the add control opens
 * MonitorOrderActivity.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltalor.cloud.android.R;

class TaskFlyerMonitorHistoryClickListener implements android.view.View.OnClickListener {
    final TaskFlyerMonitorHistoryActivity activity;

    TaskFlyerMonitorHistoryClickListener(TaskFlyerMonitorHistoryActivity activity) {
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
            case R.id.add_control_layout:
                // The order id and plot list go to MonitorOrderActivity as Serializable extras in
                // a fresh bundle. Ids not listed in the switch do nothing.
                Bundle bundle = new Bundle();
                bundle.putSerializable("plantOrderId", activity.plantOrderId);
                bundle.putSerializable("plotList", activity.plotList);
                Intent intent = new Intent(activity.mContext, MonitorOrderActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
        }

    }

}
