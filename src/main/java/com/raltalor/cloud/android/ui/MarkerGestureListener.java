/*
 * An item gesture listener for the order screen's enclosure markers. A long press starts dragging
 * the pressed point, and OrderEnclosureTouchListener then moves it. Single taps are ignored.
 */
package com.raltalor.cloud.android.ui;

import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

class MarkerGestureListener implements ItemizedIconOverlay.OnItemGestureListener<OverlayItem>{
    final MonitorDetailActivityOrder order;
    MarkerGestureListener(MonitorDetailActivityOrder order)
    {
        this.order=order;
    }
    @Override public boolean onItemLongPress(final int i, final OverlayItem item) {
        return onLongPress(i, item);
    }

    @Override public boolean onItemSingleTapUp(final int index, final OverlayItem item) {
        return onSingleTap(index, item);
    }

    public boolean onSingleTap(int index, OverlayItem item) {
        return false;
    }

    /**
     * The overlay item index is used directly as an index into currentGPList, so the markers must
     * be built in list order. Returning true consumes the long press.
     */
    public boolean onLongPress(int index, OverlayItem item) {
        order.mIsMove = true;
        order.moveGP = order.currentGPList.get(index);
        order.mIndex = index;
        return true;
    }
}
