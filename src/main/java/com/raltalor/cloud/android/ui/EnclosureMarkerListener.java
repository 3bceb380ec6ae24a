/*
 * Gesture listener on MonitorActivity's enclosure point overlay. A long press records drag state
 * on the activity (mIsMove, the point and its index) and consumes the gesture. A single tap
 * returns false, so it is not consumed.
 */
package com.raltalor.cloud.android.ui;

import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

/**
 * Enclosure points of MonitorActivity: a long press on a point starts dragging it.
 */
class EnclosureMarkerListener implements ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {
    final MonitorActivity activity;

    EnclosureMarkerListener(MonitorActivity activity) {
        this.activity = activity;
    }

    // 单击点不处理
    @Override
    public boolean onItemSingleTapUp(int index, OverlayItem item) {
        return false;
    }

    /**
     * 开始移动：记下被拖动点的下标
     */
    @Override
    public boolean onItemLongPress(int index, OverlayItem item) {
        activity.mIsMove = true;
        // index must be valid in currentGPList, so that list has to stay in the overlay's item
        // order.
        activity.moveGP = activity.currentGPList.get(index);
        activity.mIndex = index;
        return true;
    }
}
