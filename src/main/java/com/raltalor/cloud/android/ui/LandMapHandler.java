/*
 * Centres the map of OrderDetailViewLandsActivity on the user's location whenever any message
 * arrives; the message content is ignored.
 */
package com.raltalor.cloud.android.ui;

import android.os.Handler;
import android.os.Message;

class LandMapHandler extends Handler {
    final OrderDetailViewLandsActivity activity;

    LandMapHandler(OrderDetailViewLandsActivity orderDetailViewLandsActivity) {
        this.activity = orderDetailViewLandsActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // If the location overlay has no fix yet, the point is null and the map is left as it is.
        this.activity.myLocationPoint = this.activity.myLocationNewOverlay.getMyLocation();
        if (this.activity.myLocationPoint != null) {
            this.activity.mController.animateTo(this.activity.myLocationPoint);
            this.activity.mMapView.invalidate();
        }
    }
}
