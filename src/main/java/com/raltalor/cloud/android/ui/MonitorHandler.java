/*
 * Reacts to any message, whatever its what, by reading the current fix from the activity's
 * my-location overlay into myLocationPoint.
 */
package com.raltalor.cloud.android.ui;

import android.os.Handler;
import android.os.Message;

import com.raltalor.cloud.android.util.MeasureUtil;

/**
 * 我的当前位置：有定位时地图移到当前位置，否则GPS未打开时弹出打开GPS的窗口
 */
class MonitorHandler extends Handler {
    final MonitorActivity activity;

    MonitorHandler(MonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.myLocationPoint = activity.myLocationNewOverlay.getMyLocation();
        if (activity.myLocationPoint != null) {
            activity.mController.animateTo(activity.myLocationPoint);
            activity.mMapView.invalidate();
        } else if (!MeasureUtil.isGPSOPen(activity.mContext)) {
            activity.createOpenGPSWindow();
        }
    }
}
