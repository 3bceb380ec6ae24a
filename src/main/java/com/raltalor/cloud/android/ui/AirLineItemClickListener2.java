/*
 * Opens track playback for a tapped row of MonitorHistoryActivity's history list. It passes the
 * row's record in the activity's shared bundle and picks the target screen from the row's big
 * type.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击历史轨迹：打开轨迹回放页（不带地块）
 */
class AirLineItemClickListener2 implements AdapterView.OnItemClickListener {
    final MonitorHistoryActivity activity;

    AirLineItemClickListener2(MonitorHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * bigType "2" opens the machine variant; "1", empty or null opens MonitorHistoryItemControlActivity.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bundle is an activity field, so each tap overwrites this key and bigType rather than
        // building fresh state.
        activity.bundle.putSerializable("monitorUavHistoryAirLineInfo", activity.mNetUavHistoryAirLineList.get(position));
        activity.bigType = activity.mNetUavHistoryAirLineList.get(position).getBoxBigTypeIndex();

        if ("2".equals(activity.bigType)) {
            activity.intent = new Intent(activity.mContext, MonitorHistoryItemControlActivityMachine.class);
        } else {
            activity.intent = new Intent(activity.mContext, MonitorHistoryItemControlActivity.class);
        }
        activity.intent.putExtras(activity.bundle);
        activity.startActivity(activity.intent);
    }
}
