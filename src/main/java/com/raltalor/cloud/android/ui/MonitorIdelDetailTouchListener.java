/*
 * Turns raw touches on the map into geofence edits while mEnclosure is set on
 * MonitorIdelDetailActivityMachine. A press and release that moves less than ten pixels on each
 * axis adds a point at the press position. When a long press has set mIsMove, each move and the
 * final release reposition the point at mIndex instead. Every edit is followed by
 * showEnclosureMarker.
 */
package com.raltalor.cloud.android.ui;

import android.view.MotionEvent;
import android.view.View;

class MonitorIdelDetailTouchListener implements View.OnTouchListener {
    final MonitorIdelDetailActivityMachine activity;

    MonitorIdelDetailTouchListener(MonitorIdelDetailActivityMachine activitymachine) {
        activity = activitymachine;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //开启地理围栏添加
        if (activity.mEnclosure) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    activity.downX = (int) event.getX();
                    activity.downY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    activity.upX = (int) event.getX();
                    activity.upY = (int) event.getY();
                    // Dropping the dragged point also clears mIsMove, which ends the drag the
                    // gesture listener started.
                    if (activity.mIsMove) {
                        activity.moveGP = activity.mMapView.getProjection()
                                .fromPixels(activity.upX, activity.upY);
                        activity.currentGPList.set(activity.mIndex, activity.moveGP);
                        activity.showEnclosureMarker(activity.currentGPList);
                        activity.mIsMove = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    activity.moveX = (int) event.getX();
                    activity.moveY = (int) event.getY();

                    if (activity.mIsMove) {
                        activity.moveGP = activity.mMapView.getProjection()
                                .fromPixels(activity.moveX, activity.moveY);
                        activity.currentGPList.set(activity.mIndex, activity.moveGP);
                        activity.showEnclosureMarker(activity.currentGPList);
                    }
                    break;
            }
            // Tap test example: down at (100,200) and up at (105,207) differ by 5 and 7, both
            // under 10, so a point is added. A larger movement adds nothing.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && Math.abs(activity.upX - activity.downX) < 10
                    && Math.abs(activity.upY - activity.downY) < 10) {
                activity.currentGP = activity.mMapView.getProjection().fromPixels(
                        activity.downX, activity.downY);
                // 是否包含重合的点
                if (!activity.currentGPList.contains(activity.currentGP)) {
                    activity.currentGPList.add(activity.currentGP);
                }
                activity.showEnclosureMarker(activity.currentGPList);
            }
        }
        // Returning false leaves the event unconsumed, so the map can still pan and zoom in edit
        // mode.
        return false;
    }
}
