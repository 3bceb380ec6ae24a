/*
 * Moves the map of MonitorHistoryItemActivity to a tapped land plot by computing the plot's centre
 * from its points and animating the shared map controller there.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.AdapterView;

import com.raltalor.cloud.android.util.MeasureUtil;

import org.osmdroid.api.IGeoPoint;

/**
 * 点击地块列表：地图移到该地块的中心点
 */
class LandListItemClickListener implements AdapterView.OnItemClickListener {
    final MonitorHistoryItemActivity activity;

    LandListItemClickListener(MonitorHistoryItemActivity activity) {
        this.activity = activity;
    }

    /**
     * position indexes activity.list, which is built from plotList in adapter order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // position must be a valid index into activity.list, and MeasureUtil derives the centre
        // from the plot's point list.
        IGeoPoint center = MeasureUtil.CalculationCenterPoint(activity.list.get(position).getPointList());
        activity.mController.animateTo(center);
    }
}
