/*
 * Touch handler for enclosure mode on MonitorHistoryItemActivity's map. It stores down, move and
 * up pixel positions on the activity and converts them to geo points with the map projection.
 * While mIsMove is set by the marker long press, move events drag the point at mIndex. Otherwise a
 * short tap adds a point to currentGPList. Each change is redrawn through showEnclosureMarker.
 */
package com.raltalor.cloud.android.ui;

import android.view.MotionEvent;
import android.view.View;

class MonitorHistoryTouchListener implements View.OnTouchListener {

    final MonitorHistoryItemActivity activity;

    MonitorHistoryTouchListener(MonitorHistoryItemActivity activity) {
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
                    // The dragged point tracks the finger on every move event. On up, its final
                    // position is written once more and mIsMove is cleared, which ends the drag.
                    if (activity.mIsMove) {
                        activity.moveGP = activity.mMapView.getProjection()
                                .fromPixels(activity.moveX, activity.moveY);
                        activity.currentGPList.set(activity.mIndex, activity.moveGP);
                        activity.showEnclosureMarker(activity.currentGPList);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    activity.upX = (int) event.getX();
                    activity.upY = (int) event.getY();

                    if (activity.mIsMove) {
                        activity.moveGP = activity.mMapView.getProjection()
                                .fromPixels(activity.upX, activity.upY);
                        activity.currentGPList.set(activity.mIndex, activity.moveGP);
                        activity.showEnclosureMarker(activity.currentGPList);
                        activity.mIsMove = false;
                    }


                    break;
                default:
                    break;
            }

            // A tap (little movement between down and up) adds a point at the touch position
            if (event.getAction() == MotionEvent.ACTION_UP &&
                    Math.abs(activity.upX - activity.downX) < 10 &&
                    Math.abs(activity.upY - activity.downY) < 10) {
                // Example: down at (50,80) and up at (57,83) give deltas of 7 and 3, both under
                // 10, so a point is added at the down position. Down at (50,80) with up at (62,80)
                // gives a delta of 12 and adds nothing. The contains check skips a point already
                // in the list.
                activity.currentGP = activity.mMapView.getProjection()
                        .fromPixels(activity.downX, activity.downY);

                if(!activity.currentGPList.contains(activity.currentGP)) {
                    activity.currentGPList.add(activity.currentGP);
                }
                activity.showEnclosureMarker(activity.currentGPList);
            }

        }
        // Returning false leaves the event unconsumed, so the map still pans and zooms while
        // enclosure points are added.
        return false;
    }
}
