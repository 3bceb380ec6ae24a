/*
 * Turns touches on the map into enclosure edits, but only while mEnclosure is set. A drag after a
 * marker long press moves that point, and a short tap adds a new point. Touch positions are kept
 * in pixels on the activity and converted to map coordinates through the map projection. The
 * method returns false in every case, so the event is not consumed and the view still handles it.
 */
package com.raltalor.cloud.android.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * 测量点的监听
 */
class LandMeasureTouchListener implements View.OnTouchListener {
    final /* synthetic */ LandMeasureToolActivity activity;

    LandMeasureTouchListener(LandMeasureToolActivity this$0) {
        this.activity = this$0;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (this.activity.mEnclosure) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The down position is kept so the tap test after ACTION_UP can compare it
                    // with the up position.
                    this.activity.downX = (int) event.getX();
                    this.activity.downY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    this.activity.upX = (int) event.getX();
                    this.activity.upY = (int) event.getY();
                    // mIsMove is set by a marker long press. The up position gives the final place
                    // of point mIndex, and the flag is cleared so the next touch is not treated as
                    // a drag.
                    if (this.activity.mIsMove) {
                        LandMeasureToolActivity landMeasureToolActivity = this.activity;
                        landMeasureToolActivity.moveGP = this.activity.mMapView.getProjection().fromPixels(this.activity.upX, this.activity.upY);
                        this.activity.currentGPList.set(this.activity.mIndex, this.activity.moveGP);
                        this.activity.showEnclosureMarker(this.activity.currentGPList);
                        this.activity.mIsMove = false;
                        break;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.activity.moveX = (int) event.getX();
                    this.activity.moveY = (int) event.getY();
                    // While a point is held, every move event replaces it at mIndex and redraws,
                    // so the marker follows the finger.
                    if (this.activity.mIsMove) {
                        LandMeasureToolActivity landMeasureToolActivity2 = this.activity;
                        landMeasureToolActivity2.moveGP = this.activity.mMapView.getProjection().fromPixels(this.activity.moveX, this.activity.moveY);
                        this.activity.currentGPList.set(this.activity.mIndex, this.activity.moveGP);
                        this.activity.showEnclosureMarker(this.activity.currentGPList);
                        break;
                    }
                    break;
            }
            // Runs after ACTION_UP and uses the saved down and up positions. Under 10 px
            // apart on both axes counts as a tap and adds the down point. For example, down
            // (100,200) with up (105,207) adds a point.
            if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(this.activity.upX - this.activity.downX) < 10 && Math.abs(this.activity.upY - this.activity.downY) < 10) {
                LandMeasureToolActivity landMeasureToolActivity3 = this.activity;
                landMeasureToolActivity3.currentGP = this.activity.mMapView.getProjection().fromPixels(this.activity.downX, this.activity.downY);
                // A point equal to one already in the list is skipped without a message, but the
                // markers are still redrawn.
                if (!this.activity.currentGPList.contains(this.activity.currentGP)) {
                    this.activity.currentGPList.add(this.activity.currentGP);
                }
                this.activity.showEnclosureMarker(this.activity.currentGPList);
            }
        }
        return false;
    }
}
