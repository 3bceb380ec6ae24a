/*
 * Opens the detail screen for a tapped monitor-history row. It reads the row's box big type first,
 * then puts the row's item and the plot list into the activity's shared bundle. The intent target
 * is chosen from that type and started with the bundle.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;

class TaskMonitorHistoryItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final TaskMonitorHistoryActivity activity;

    TaskMonitorHistoryItemClickListener(TaskMonitorHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        // position indexes mNetData directly, so mNetData must hold the rows currently shown in
        // the list.
        activity.bigType = activity.mNetData.get(position).getBoxBigTypeIndex();
        activity.bundle.putSerializable("monitorUavHistoryAirLineInfo", activity.mNetData.get(position));
        activity.bundle.putSerializable("plotList", activity.plotList);

        // "1", null or empty opens MonitorHistoryItemActivity, and "2" opens
        // MonitorHistoryItemActivityMachine. Any other value keeps the intent the activity already
        // held.
        if (activity.bigType != null && !"".equals(activity.bigType)) {
            if(activity.bigType.equals("1")){
                activity.intent = new Intent(activity.mContext, com.raltalor.cloud.android.ui.MonitorHistoryItemActivity.class);
            }else if(activity.bigType.equals("2")){
                activity.intent = new Intent(activity.mContext, com.raltalor.cloud.android.ui.MonitorHistoryItemActivityMachine.class);
            }
        } else {
            activity.intent = new Intent(activity.mContext, com.raltalor.cloud.android.ui.MonitorHistoryItemActivity.class);
        }
        // The shared bundle is reused between taps, so these keys overwrite the previous row's
        // values.
        activity.intent.putExtras(activity.bundle);
        activity.startActivity(activity.intent);
    }

}
