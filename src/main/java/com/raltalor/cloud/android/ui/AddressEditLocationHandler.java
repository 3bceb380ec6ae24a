/*
 * Centres the map on the device's location whenever a message arrives: the location overlay's fix
 * is copied into the activity, then the map is centred, animated and redrawn; with no fix and GPS
 * off, a prompt to open GPS is shown instead.
 */
package com.raltalor.cloud.android.ui;

import android.os.Handler;
import android.os.Message;

import com.raltalor.cloud.android.util.MeasureUtil;

/**
 * 定位标记位置的handler
 * 
 *
 */
class AddressEditLocationHandler extends Handler {
	final AddressEditActivity activity;

	AddressEditLocationHandler(AddressEditActivity addressEditActivity) {
		activity = addressEditActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.myLocationPoint = activity.myLocationNewOverlay.getMyLocation();
		if(activity.myLocationPoint != null)
		{
      activity.mController.setCenter(activity.myLocationPoint);//中心位置を設定する
      activity.mController.animateTo(activity.myLocationPoint);
      activity.mMapView.invalidate();
		}
		else
 		{
 			if(!MeasureUtil.isGPSOPen(activity.mContext))
 			{
        activity.createOpenGPSWindow();
      }
 		}
		// Runs whether or not a fix was found, so POIs are requested for the current map centre on
		// every message.
		activity.getPois(activity.mMapView.getMapCenter());
	}
}
