/*
 * On any message, reads the current fix from the my-location overlay and animates the map to it.
 * With no fix and GPS switched off, it opens the enable-GPS window. With no fix and GPS on, it
 * does nothing.
 */
package com.raltalor.cloud.android.ui;

import android.os.Handler;
import android.os.Message;

import com.raltalor.cloud.android.util.MeasureUtil;

/**
 * 我的当前位置
 */
class LandMeasureLocationHandler extends Handler {
    final /* synthetic */ LandMeasureToolActivity activity;

    LandMeasureLocationHandler(LandMeasureToolActivity this$0) {
        this.activity = this$0;
    }

    public void handleMessage(Message msg) {
        this.activity.myLocationPoint = this.activity.myLocationNewOverlay.getMyLocation();
        if (this.activity.myLocationPoint != null) {
            this.activity.mController.animateTo(this.activity.myLocationPoint);
            this.activity.mMapView.invalidate();
        } else if (!MeasureUtil.isGPSOPen(this.activity.mContext)) {
            this.activity.createOpenGPSWindow();
        }
    }
}
