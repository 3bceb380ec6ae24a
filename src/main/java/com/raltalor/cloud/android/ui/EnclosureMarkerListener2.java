/*
 * Gesture listener for the enclosure markers on MonitorHistoryItemActivity's map. A single tap is
 * not handled, while a long press selects the pressed marker so that the activity's touch handling
 * can drag it.
 */
package com.raltalor.cloud.android.ui;

import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

class EnclosureMarkerListener2 implements ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {
    final MonitorHistoryItemActivity activity;

    EnclosureMarkerListener2(MonitorHistoryItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemSingleTapUp(int index, OverlayItem item) {
        return singleTap(index, item);
    }

    @Override
    public boolean onItemLongPress(int index, OverlayItem item) {
        return beginMove(index, item);
    }

    public boolean singleTap(int index, OverlayItem item) {
        return false;
    }

    // A long press selects the marker at index for dragging
    public boolean beginMove(int index, OverlayItem item) {
        activity.mIsMove = true;
        // The overlay item index is used directly as an index into currentGPList, so the markers
        // must be in the same order as that list.
        activity.moveGP = activity.currentGPList.get(index);
        activity.mIndex = index;
        return true;
    }

}
