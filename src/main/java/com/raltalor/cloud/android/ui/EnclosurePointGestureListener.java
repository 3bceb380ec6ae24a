/*
 * Arms a drag of an enclosure marker on long press. It sets mIsMove and records the touched point
 * and its index in currentGPList; EnclosureTouchListener3 then moves that point as the finger
 * moves and drops it on release. Single taps return false, so they are not consumed here.
 */
package com.raltalor.cloud.android.ui;

import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

class EnclosurePointGestureListener implements
		ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {
	final MonitorIdelDetailActivity activity;

	EnclosurePointGestureListener(MonitorIdelDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongPress(int index, OverlayItem item) {
		return startMovingPoint(index, item);
	}

	@Override
	public boolean onItemSingleTapUp(int index, OverlayItem item) {
		return handleSingleTap(index, item);
	}

    boolean handleSingleTap(int index, OverlayItem item) {
		return false;
	}

    /**
     * The overlay index is used directly in currentGPList, so the overlay's items must be in the
     * same order as the list. Returning true consumes the long press.
     */
    boolean startMovingPoint(int index, OverlayItem item) {
		activity.mIsMove = true;
		activity.moveGP = activity.currentGPList.get(index);
		activity.mIndex = index;
		return true;
	}

}
