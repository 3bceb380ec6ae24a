/*
 * Turns taps and drags on the MonitorActivity map into edits of currentGPList, the enclosure
 * points, and redraws them through showEnclosureMarker after each change. Pixel positions go into
 * the activity's downX, moveX and upX fields and become map points through the map projection.
 * mIsMove and mIndex on the activity pick the existing point being dragged.
 */
package com.raltalor.cloud.android.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Enclosure drawing on the map of MonitorActivity. Acts only while mEnclosure is set and returns
 * false, so the map still pans and zooms.
 */
class MapTouchListener implements View.OnTouchListener {
    final MonitorActivity activity;

    MapTouchListener(MonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.mEnclosure) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The down position is kept so that ACTION_UP can tell a tap from a drag.
                    activity.downX = (int) event.getX();
                    activity.downY = (int) event.getY();
                    break;
                // While mIsMove is set (long press on a point), the point at mIndex follows the
                // finger.
                case MotionEvent.ACTION_MOVE:
                    activity.moveX = (int) event.getX();
                    activity.moveY = (int) event.getY();
                    if (activity.mIsMove) {
                        activity.moveGP = activity.mMapView.getProjection().fromPixels(activity.moveX, activity.moveY);
                        // While mIsMove is set, mIndex must be a valid index into currentGPList.
                        activity.currentGPList.set(activity.mIndex, activity.moveGP);
                        activity.showEnclosureMarker(activity.currentGPList);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    activity.upX = (int) event.getX();
                    activity.upY = (int) event.getY();
                    // Without a drag, the gesture counts as a tap only if it moved under 10 pixels
                    // on each axis: down (100,100) and up (108,95) adds a point, but up (112,100)
                    // adds nothing. The new point comes from the down position.
                    if (activity.mIsMove) {
                        // 拖动结束：点落在抬起的位置
                        activity.moveGP = activity.mMapView.getProjection().fromPixels(activity.upX, activity.upY);
                        activity.currentGPList.set(activity.mIndex, activity.moveGP);
                        activity.showEnclosureMarker(activity.currentGPList);
                        // Clearing mIsMove ends the drag, so the next gesture is judged afresh as
                        // a tap or a pan.
                        activity.mIsMove = false;
                    } else if ((Math.abs(activity.upX - activity.downX) < 10) && (Math.abs(activity.upY - activity.downY) < 10)) {
                        // 点击（未移动）时添加围栏点，已有的点不重复添加
                        activity.currentGP = activity.mMapView.getProjection().fromPixels(activity.downX, activity.downY);
                        if (!activity.currentGPList.contains(activity.currentGP)) {
                            activity.currentGPList.add(activity.currentGP);
                        }
                        activity.showEnclosureMarker(activity.currentGPList);
                    }
                    break;
            }
        }
        return false;
    }
}
