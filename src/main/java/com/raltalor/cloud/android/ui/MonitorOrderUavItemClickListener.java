/*
 * A tap on the UAV list passes the entry at the same position in uavOnlineInfos to
 * showUavFlightLoaction to show that aircraft's location.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.AdapterView;

import com.raltalor.cloud.android.model.UavOnlineInfo;

class MonitorOrderUavItemClickListener implements AdapterView.OnItemClickListener {
    final MonitorOrderActivity activity;

    MonitorOrderUavItemClickListener(MonitorOrderActivity foractivitymap) {
        activity = foractivitymap;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showUavFlightLoaction((UavOnlineInfo) activity.uavOnlineInfos.get(position));
    }
}
