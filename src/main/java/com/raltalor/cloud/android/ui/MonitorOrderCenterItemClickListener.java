/*
 * When a plot in the list is tapped, MeasureUtil reduces its point list to a center point and the
 * map is animated there; the list position indexes activity.list directly.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.AdapterView;

import com.raltalor.cloud.android.model.GeoLandList;
import com.raltalor.cloud.android.util.MeasureUtil;

class MonitorOrderCenterItemClickListener implements AdapterView.OnItemClickListener {
    final MonitorOrderActivity activity;

    MonitorOrderCenterItemClickListener(MonitorOrderActivity foractivitymap) {
        activity = foractivitymap;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.center = MeasureUtil.CalculationCenterPoint(((GeoLandList) activity.list.get(position)).getPointList());
        activity.mController.animateTo(activity.center);
    }
}
