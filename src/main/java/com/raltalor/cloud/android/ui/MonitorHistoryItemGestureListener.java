/*
 * Lets a long press on an enclosure marker start dragging that point by setting mIsMove, mIndex
 * and moveGP on the activity, which MonitorHistoryItemTouchListener then uses; single taps on
 * markers are returned as unhandled.
 */
package com.raltalor.cloud.android.ui;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

class MonitorHistoryItemGestureListener implements ItemizedIconOverlay.OnItemGestureListener {
    final MonitorHistoryItemControlActivity activity;

    MonitorHistoryItemGestureListener(final MonitorHistoryItemControlActivity activity) {
        this.activity = activity;
    }

    public boolean handleSingleTap(int index, OverlayItem item) {
        return false;
    }

    public boolean startMovingPoint(int index, OverlayItem item) {
        activity.mIsMove = true;
        // The marker index is used directly as an index into currentGPList, so the overlay's items
        // must be in the same order as that list.
        activity.moveGP = (IGeoPoint) activity.currentGPList.get(index);
        activity.mIndex = index;
        return true;
    }

    @Override
    public boolean onItemLongPress(int index, Object item) {
        return startMovingPoint(index, (OverlayItem) item);
    }

    @Override
    public boolean onItemSingleTapUp(int index, Object item) {
        return handleSingleTap(index, (OverlayItem) item);
    }
}
