/*
 * On a long press of an in-flight device in MonitorActivity, stores the box number and its current
 * position in the activity's shared bundle. It then opens the matching live monitor screen.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raltalor.cloud.android.model.UavDetailInfoFlight;

import org.osmdroid.util.GeoPoint;

/**
 * 长按正在作业的设备：打开该设备的实时监控页
 */
class FlightListItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MonitorActivity activity;

    FlightListItemLongClickListener(MonitorActivity activity) {
        this.activity = activity;
    }

    /**
     * Big type "2" opens the machine screen; "1", empty or null opens the UAV screen.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        UavDetailInfoFlight info = activity.mNetUavFlightList.get(position);
        activity.bundle.putSerializable("BoxNum", info.getBoxno());
        // getLat and getLon are strings; a null or non-numeric value throws here, before any
        // screen opens.
        activity.boxPoint = new GeoPoint(Double.parseDouble(info.getLat()), Double.parseDouble(info.getLon()));
        activity.bundle.putSerializable("boxPoint", activity.boxPoint);
        activity.boxBigType = info.getBoxBigType();

        if ("2".equals(activity.boxBigType)) {
            activity.intent = new Intent(activity.mContext, MonitorDetailActivityMachine.class);
        } else {
            activity.intent = new Intent(activity.mContext, MonitorDetailActivity.class);
        }
        activity.intent.putExtras(activity.bundle);
        activity.startActivity(activity.intent);
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
