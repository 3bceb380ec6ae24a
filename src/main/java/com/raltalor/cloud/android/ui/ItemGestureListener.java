/*
 * Gives fence markers a long-press-to-drag behaviour. A long press marks the pressed point for
 * moving, and EnclosureTouchListener then moves it with the finger; single taps are left
 * unhandled.
 */
package com.raltalor.cloud.android.ui;

import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

class ItemGestureListener implements ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {
	final MonitorDetailActivity activity;

	ItemGestureListener(MonitorDetailActivity activity) {

		this.activity = activity;
	}

	@Override
	public boolean onItemSingleTapUp(final int index, final OverlayItem item) {
		return singleTap(index, item);
	}

	// 单击点不处理
	public boolean singleTap(final int index, final OverlayItem item){
		return false;
	}
	@Override
	public boolean onItemLongPress(final int index, final OverlayItem item) {
		return startMove(index, item);
	}

	/**
	 * 开始移动
	 */
	public boolean startMove(final int index, final OverlayItem item) {
		// 存储移动点的id
		activity.mIsMove = true;
		// The overlay index is used directly on currentGPList, so overlay items must be in the
		// same order as that list.
		activity.moveGP = activity.currentGPList.get(index);
		activity.mIndex = index;
		return true;
	}
}
