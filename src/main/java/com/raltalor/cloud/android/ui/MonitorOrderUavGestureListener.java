/*
 * Opens a detail screen when a UAV marker on the order map is tapped. The tapped index selects an
 * entry of uavOnlineInfos. Its box number and position, plus the activity's plotList, go into the
 * shared bundle. boxBigType then chooses which detail activity receives them. Long presses are
 * ignored.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;

import com.raltalor.cloud.android.model.UavOnlineInfo;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

class MonitorOrderUavGestureListener implements ItemizedIconOverlay.OnItemGestureListener {
    final MonitorOrderActivity activity;

    MonitorOrderUavGestureListener(MonitorOrderActivity foractivitymap) {
        activity = foractivitymap;
    }

    @Override
    public boolean onItemSingleTapUp(int index, Object item) {
        return openDetail(index, (OverlayItem) item);
    }

    @Override
    public boolean onItemLongPress(int index, Object item) {
        return ignoreLongPress(index, (OverlayItem) item);
    }

    // 单击飞机打开详情
    public boolean openDetail(int index, OverlayItem item) {

        activity.bundle.putSerializable("BoxNum", ((UavOnlineInfo) activity.uavOnlineInfos.get(index))
                .getBoxno());
        activity.bundle.putSerializable("plotList", activity.plotList);
        // Latitude and longitude arrive as strings and are parsed to doubles; a non-numeric value
        // throws NumberFormatException.
        activity.boxPoint = new GeoPoint(Double.parseDouble(((UavOnlineInfo) activity.uavOnlineInfos
                .get(index)).getLat()), Double.parseDouble(((UavOnlineInfo) activity.uavOnlineInfos
                .get(index)).getLon()));
        activity.bundle.putSerializable("boxPoint", activity.boxPoint);
        activity.boxBigType = ((UavOnlineInfo) activity.uavOnlineInfos.get(index)).getBoxBigType();

        // Type "1", or a missing or empty type, opens MonitorDetailActivityOrder, and "2" opens
        // MonitorDetailActivityMachineOrder. Any other value leaves activity.intent as it was from
        // the previous tap.
        if (activity.boxBigType != null && !"".equals(activity.boxBigType)) {
            if (activity.boxBigType.equals("1")) {
                activity.intent = new Intent(activity.mContext, MonitorDetailActivityOrder.class);
            } else if (activity.boxBigType.equals("2")) {
                activity.intent = new Intent(activity.mContext,
                        MonitorDetailActivityMachineOrder.class);
            }
        } else {
            activity.intent = new Intent(activity.mContext, MonitorDetailActivityOrder.class);
        }

        activity.intent.putExtras(activity.bundle);
        activity.startActivity(activity.intent);
        return true;
    }

    // 长按飞机不操作
    public boolean ignoreLongPress(int index, OverlayItem item) {
        // Returning false leaves long presses to other handlers.
        return false;
    }
}
