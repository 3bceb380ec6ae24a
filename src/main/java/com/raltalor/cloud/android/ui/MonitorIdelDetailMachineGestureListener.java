/*
 * Lets a long press on a geofence marker pick that point up for dragging. It sets mIsMove and
 * stores the point and its index on MonitorIdelDetailActivityMachine, where
 * MonitorIdelDetailTouchListener then moves it.
 */
package com.raltalor.cloud.android.ui;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

class MonitorIdelDetailMachineGestureListener implements ItemizedIconOverlay.OnItemGestureListener {
    final MonitorIdelDetailActivityMachine activity;

    MonitorIdelDetailMachineGestureListener(MonitorIdelDetailActivityMachine activitymachine) {
        activity = activitymachine;
    }

    @Override
    public boolean onItemSingleTapUp(int location, Object item) {
        return ignoreSingleTap(location, (OverlayItem) item);
    }

    @Override
    public boolean onItemLongPress(int location, Object item) {
        return startMove(location, (OverlayItem) item);
    }

    public boolean ignoreSingleTap(int index, OverlayItem item) {
        // Returning false leaves single taps unhandled, so they pass on to other handlers.
        return false;
    }

    public boolean startMove(int index, OverlayItem item) {
        activity.mIsMove = true;
        // The overlay item index is used directly as an index into currentGPList, so marker order
        // must match list order.
        activity.moveGP = (IGeoPoint) activity.currentGPList.get(index);
        activity.mIndex = index;
        return true;
    }
}
