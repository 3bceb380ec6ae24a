/*
 * Turns raw touches on the history map into enclosure edits, but only while the activity's
 * mEnclosure flag is set. It stores the down, move and up pixel positions on the activity. When a
 * long press has set mIsMove, each move and the final release reproject the finger position to a
 * geo point and overwrite the point at mIndex. A release within 10 pixels of the press on both
 * axes also adds the pressed spot as a new point. Returning false leaves every event to the map
 * view's own handling as well.
 */
package com.raltalor.cloud.android.ui;

import android.view.MotionEvent;
import android.view.View;

class MonitorHistoryItemTouchListener implements View.OnTouchListener {
    final MonitorHistoryItemControlActivity activity;

    MonitorHistoryItemTouchListener(final MonitorHistoryItemControlActivity activity) {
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
                    if (activity.mIsMove) {
                        activity.moveGP = activity.mMapView.getProjection().fromPixels(activity.moveX, activity.moveY);
                        activity.currentGPList.set(activity.mIndex, activity.moveGP);
                        activity.showEnclosureMarker(activity.currentGPList);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    activity.upX = (int) event.getX();
                    activity.upY = (int) event.getY();
                    // mIsMove is cleared only on release, so a drag begun by a long press lasts
                    // until the finger lifts.
                    if (activity.mIsMove) {
                        activity.moveGP = activity.mMapView.getProjection().fromPixels(activity.upX, activity.upY);
                        activity.currentGPList.set(activity.mIndex, activity.moveGP);
                        activity.showEnclosureMarker(activity.currentGPList);
                        activity.mIsMove = false;
                    }
                    break;
            }
            // A press and release close together counts as a tap that adds a point
            if (event.getAction() == MotionEvent.ACTION_UP
                    && Math.abs(activity.upX - activity.downX) < 10 && Math.abs(activity.upY - activity.downY) < 10) {
                // Example: a press at (100, 200) and a release at (105, 207) differ by 5 and 7,
                // both under 10, so the geo point under (100, 200) is used. A point already in the
                // list, compared with equals, is not added again, but the markers are still
                // redrawn.
                activity.currentGP = activity.mMapView.getProjection().fromPixels(activity.downX, activity.downY);
                if (!activity.currentGPList.contains(activity.currentGP)) {
                    activity.currentGPList.add(activity.currentGP);
                }
                activity.showEnclosureMarker(activity.currentGPList);
            }
        }
        return false;
    }
}
