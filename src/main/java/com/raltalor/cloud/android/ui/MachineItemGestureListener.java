/*
 * Gesture listener for the enclosure markers on MonitorHistoryItemActivityMachine's map. A single
 * tap is not handled, while a long press selects the marker that the touch listener will then
 * drag.
 */
package com.raltalor.cloud.android.ui;

import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

class MachineItemGestureListener implements ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {
    final MonitorHistoryItemActivityMachine machine;
    MachineItemGestureListener(MonitorHistoryItemActivityMachine machine) {
        this.machine = machine;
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
        machine.mIsMove = true;
        // The overlay index is used directly as an index into currentGPList, so the markers must
        // be added in the same order as that list.
        machine.moveGP = machine.currentGPList.get(index);
        machine.mIndex = index;
        return true;
    }

}
