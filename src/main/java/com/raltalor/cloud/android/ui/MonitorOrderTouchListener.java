/*
 * Turns touches on the map into fence points, but only while the activity's mEnclosure flag is on.
 * A press records the start position. A drag or lift moves the point at mIndex when mIsMove is
 * set, and a lift close to the press adds a new point. Every change redraws the markers through
 * showEnclosureMarker. The listener reads and writes the activity's coordinate fields and
 * currentGPList directly.
 */
package com.raltalor.cloud.android.ui;

import android.view.MotionEvent;
import android.view.View;

class MonitorOrderTouchListener implements View.OnTouchListener {
    final MonitorOrderActivity activity;

    MonitorOrderTouchListener(MonitorOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.mEnclosure) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    activity.downX = (int) event.getX();
                    activity.downY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    activity.moveX = (int) event.getX();
                    activity.moveY = (int) event.getY();
                    // A drag only moves a point when mIsMove is already true. The point at mIndex
                    // follows the finger, with screen pixels converted to map coordinates by the
                    // map projection.
                    if (activity.mIsMove) {
                        activity.moveGP = activity.mMapView.getProjection().fromPixels(activity.moveX, activity.moveY);
                        activity.currentGPList.set(activity.mIndex, activity.moveGP);
                        activity.showEnclosureMarker(activity.currentGPList);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    activity.upX = (int) event.getX();
                    activity.upY = (int) event.getY();
                    if (activity.mIsMove) {
                        activity.moveGP = activity.mMapView.getProjection().fromPixels(activity.upX, activity.upY);
                        activity.currentGPList.set(activity.mIndex, activity.moveGP);
                        activity.showEnclosureMarker(activity.currentGPList);
                        // Cleared after the final placement, so later drags leave the point alone
                        // until mIsMove is true again.
                        activity.mIsMove = false;
                    }
                    break;
            }

            // 点击（未移动）时添加围栏点
            if (event.getAction() == MotionEvent.ACTION_UP
                    && (Math.abs(activity.upX - activity.downX) < 10) && (Math.abs(activity.upY - activity.downY) < 10)) {
                // The tap test runs on lift, using the latest stored down and up positions.
                // Within 10 px on both axes counts as a tap.
                activity.currentGP = activity.mMapView.getProjection().fromPixels(activity.downX, activity.downY);
                // A tap from (100,200) to (105,204) moves 5 and 4 px, both under 10. The point at
                // the press position is then added, unless the list already holds an equal one.
                if (!activity.currentGPList.contains(activity.currentGP)) {
                    activity.currentGPList.add(activity.currentGP);
                }
                activity.showEnclosureMarker(activity.currentGPList);
            }
        }
        // Returns false so the event is not consumed and the map view still handles the touch
        // itself.
        return false;
    }
}
