/*
 * Handles taps on the device markers of the MonitorActivity map, picking the device by marker
 * index. The activity's bundle and intent fields are filled and reused for each launch, so earlier
 * extras are overwritten.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;

import com.raltalor.cloud.android.model.UavDetailInfoFlight;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

/**
 * 地图上设备图标的点击：点击已高亮的设备打开实时监控页，点击其他设备先将其选中高亮
 */
class MarkerTapListener implements ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {
    final MonitorActivity activity;
    /** 当前高亮的设备位置 */
    final GeoPoint centerPoint;

    MarkerTapListener(MonitorActivity activity, GeoPoint centerPoint) {
        this.activity = activity;
        this.centerPoint = centerPoint;
    }

    /**
     * Markers are built from mNetUavFlightList in the same order, so index selects the device.
     */
    @Override
    public boolean onItemSingleTapUp(int index, OverlayItem item) {
        UavDetailInfoFlight info = activity.mNetUavFlightList.get(index);
        // GeoPoint equality decides the case, and centerPoint is final, so this listener always
        // compares against the same highlighted position.
        if (!item.getPoint().equals(centerPoint)) {
            activity.showUavFlightLoaction(info);
            return true;
        }
        activity.bundle.putSerializable("BoxNum", info.getBoxno());
        // Lat and lon arrive as strings, and a non-numeric value makes parseDouble throw
        // NumberFormatException.
        activity.boxPoint = new GeoPoint(Double.parseDouble(info.getLat()), Double.parseDouble(info.getLon()));
        activity.bundle.putSerializable("boxPoint", activity.boxPoint);
        activity.boxBigType = info.getBoxBigType();

        // boxBigType "2" opens MonitorDetailActivityMachine, and any other value, null included,
        // opens MonitorDetailActivity.
        if ("2".equals(activity.boxBigType)) {
            activity.intent = new Intent(activity.mContext, MonitorDetailActivityMachine.class);
        } else {
            activity.intent = new Intent(activity.mContext, MonitorDetailActivity.class);
        }
        activity.intent.putExtras(activity.bundle);
        activity.startActivity(activity.intent);
        return true;
    }

    // 长按设备图标不操作
    @Override
    public boolean onItemLongPress(int index, OverlayItem item) {
        return false;
    }
}
