/*
 * Lets a long press on a measurement marker pick that point up for dragging. It records mIsMove,
 * the point and its index on the activity, and LandMeasureTouchListener then moves the point as
 * the finger drags. Single taps are left unconsumed.
 */
package com.raltalor.cloud.android.ui;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

class LandMeasureItemGestureListener implements ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {
    final /* synthetic */ LandMeasureToolActivity activity;

    LandMeasureItemGestureListener(LandMeasureToolActivity this$0) {
        this.activity = this$0;
    }

    public boolean onItemSingleTapUp(int index, OverlayItem item) {
        return onSingleTap(index, item);
    }

    public boolean onItemLongPress(int index, OverlayItem item) {
        return onLongPressItem(index, item);
    }

    public boolean onSingleTap(int index, OverlayItem item) {
        return false;
    }

    public boolean onLongPressItem(int index, OverlayItem item) {
        this.activity.mIsMove = true;
        // The overlay's item index is used directly on currentGPList, so it relies on markers
        // being built in list order from the list that showEnclosureMarker receives.
        this.activity.moveGP = (IGeoPoint) this.activity.currentGPList.get(index);
        this.activity.mIndex = index;
        // Returning true consumes the long press.
        return true;
    }
}
