/*
 * Opens the detail screen for a tapped row of the flyer monitor-history list. It puts the row's
 * item and the plot list into the activity's shared bundle, then picks the target activity from
 * the row's box big type.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TaskFlyerMonitorHistoryItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final TaskFlyerMonitorHistoryActivity activity;

    TaskFlyerMonitorHistoryItemClickListener(TaskFlyerMonitorHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mNetData directly, so the list on screen must be the one the callback
        // stored there.
        activity.bundle.putSerializable("monitorUavHistoryAirLineInfo", activity.mNetData.get(position));
        activity.bundle.putSerializable("plotList", activity.plotList);
        activity.bigType = activity.mNetData.get(position).getBoxBigTypeIndex();

        // Type "1", or a null or empty type, opens MonitorHistoryItemActivity, and "2" opens
        // MonitorHistoryItemActivityMachine. Any other value leaves activity.intent as it was
        // before this tap.
        if (activity.bigType != null && !"".equals(activity.bigType)) {
            if(activity.bigType.equals("1")){
                activity.intent = new Intent(activity.mContext, MonitorHistoryItemActivity.class);
            }else if(activity.bigType.equals("2")){
                activity.intent = new Intent(activity.mContext, MonitorHistoryItemActivityMachine.class);
            }
        } else {
            activity.intent = new Intent(activity.mContext, MonitorHistoryItemActivity.class);
        }
        // The bundle belongs to the activity and is reused across taps, so each tap overwrites the
        // previous row's values under the same keys.
        activity.intent.putExtras(activity.bundle);
        activity.startActivity(activity.intent);
    }

}
