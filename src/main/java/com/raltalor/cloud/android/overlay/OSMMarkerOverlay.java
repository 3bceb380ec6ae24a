package com.raltalor.cloud.android.overlay;

import android.content.Context;

import java.util.ArrayList;

import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.ItemizedOverlayWithFocus;
import org.osmdroid.views.overlay.OverlayItem;

/**
 * 监控页面设备标注图层
 * 
 */
public class OSMMarkerOverlay extends ItemizedOverlayWithFocus<OverlayItem> {

	/**
	 * Items without their own marker get osmdroid's default marker. A tap is handed to the
	 * listener, and the tapped item shows its title and snippet (the device name).
	 */
	public OSMMarkerOverlay(ArrayList<OverlayItem> items,
			ItemizedIconOverlay.OnItemGestureListener<OverlayItem> listener,
			Context context) {
		super(items, listener, context);
	}

	/**
	 * An index outside the list, such as the list size the callers pass, leaves no item focused.
	 */
	@Override
	public void setFocusedItem(int index) {
		if (index >= 0 && index < size()) {
			super.setFocusedItem(index);
		} else {
			unSetFocusedItem();
		}
	}

}
