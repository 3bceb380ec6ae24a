/*
 * Centres MonitorActivity's map on a tapped row of the in-flight device list. position indexes
 * mNetUavFlightList, so the adapter must show that list in the same order.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击正在作业的设备：地图移到该设备并高亮
 */
class FlightListItemClickListener implements AdapterView.OnItemClickListener {
    final MonitorActivity activity;

    FlightListItemClickListener(MonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showUavFlightLoaction(activity.mNetUavFlightList.get(position));
    }
}
