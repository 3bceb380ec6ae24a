/*
 * Reacts to taps and long presses on the map's marker overlay. Single taps are not consumed. A
 * long press picks the point in order.currentGPList at the item's index as the one to move, by
 * setting mIsMove, moveGP and mIndex on the order.
 */
package com.raltalor.cloud.android.ui;

import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

class ItemGestureListener2 implements ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {
    final MonitorDetailActivityMachineOrder order;

    ItemGestureListener2(MonitorDetailActivityMachineOrder order) {
        this.order = order;
    }

    @Override
    public boolean onItemSingleTapUp(int index, OverlayItem item) {
        return onItemSingleTap(index, item);
    }

    @Override
    public boolean onItemLongPress(int index, OverlayItem item) {
        return startMove(index, item);
    }

    /**
     * 点击监听
     */
    public boolean onItemSingleTap(int index, OverlayItem item) {
        // Returning false leaves the tap to other overlays and listeners.
        return false;
    }

    /**
     * 长按监听
     */
    public boolean startMove(int index, OverlayItem item) {
        //开始移动点
        order.mIsMove = true;
        // The overlay index is used directly on currentGPList, so the markers have to be in the
        // same order as that list.
        order.moveGP = order.currentGPList.get(index);
        order.mIndex = index;
        return true;
    }
}
