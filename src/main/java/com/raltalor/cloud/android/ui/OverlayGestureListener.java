/*
 * Lets a long press on an enclosure marker start a drag. It sets mIsMove and mIndex and keeps the
 * matching point in moveGP, so EnclosureTouchListener2 moves that point on later touches.
 */
package com.raltalor.cloud.android.ui;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

class OverlayGestureListener implements ItemizedIconOverlay.OnItemGestureListener {
    final MonitorDetailActivityMachine machine;

    OverlayGestureListener(MonitorDetailActivityMachine detailMachine) {
        machine = detailMachine;
    }

    public boolean onItemLongPress(int i, Object obj) {
        return onLongPress(i, (OverlayItem) obj);
    }

    public boolean onItemSingleTapUp(int i, Object obj) {
        return onSingleTap(i, (OverlayItem) obj);
    }

    public boolean onLongPress(int i, OverlayItem item) {
        machine.mIsMove = true;
        // Marker index i is used directly as an index into currentGPList, so markers must be in
        // the same order as that list.
        machine.moveGP = (IGeoPoint) machine.currentGPList.get(i);
        machine.mIndex = i;
        return true;
    }

    public boolean onSingleTap(int i, OverlayItem item) {
        // Single taps are left unconsumed.
        return false;
    }
}
