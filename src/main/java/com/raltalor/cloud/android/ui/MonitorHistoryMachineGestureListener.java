/*
 * Starts a point drag when an enclosure marker is long-pressed by recording mIsMove, mIndex and
 * moveGP on the machine activity for MonitorHistoryMachineTouchListener; single taps on markers
 * are passed on as unhandled.
 */
package com.raltalor.cloud.android.ui;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

class MonitorHistoryMachineGestureListener implements ItemizedIconOverlay.OnItemGestureListener {
    final MonitorHistoryItemControlActivityMachine machine;

    MonitorHistoryMachineGestureListener(final MonitorHistoryItemControlActivityMachine machine) {
        this.machine = machine;
    }

    public boolean handleSingleTap(int index, OverlayItem item) {
        return false;
    }

    public boolean startMovingPoint(int index, OverlayItem item) {
        machine.mIsMove = true;
        // The marker index reads currentGPList directly, which assumes the overlay lists its items
        // in the same order as that list.
        machine.moveGP = (IGeoPoint) machine.currentGPList.get(index);
        machine.mIndex = index;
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
