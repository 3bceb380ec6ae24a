/*
 * In enclosure mode, this touch listener for the order screen's map adds fence points on taps and
 * moves the point chosen by MarkerGestureListener during a drag. Both paths edit the owner's
 * currentGPList and redraw through showEnclosureMarker. Pixel positions and the drag state
 * (mIsMove, mIndex) are shared fields on the owner, so the long press must come before any drag
 * movement.
 */
package com.raltalor.cloud.android.ui;

import android.view.MotionEvent;
import android.view.View;

class OrderEnclosureTouchListener implements View.OnTouchListener{
    final MonitorDetailActivityOrder owner;

    OrderEnclosureTouchListener( MonitorDetailActivityOrder owner)
    {
        this.owner=owner;
    }
    @Override public boolean onTouch(View v, MotionEvent event) {
        //围栏
        if(owner.mEnclosure) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    owner.downX = (int) event.getX();
                    owner.downY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    owner.moveX = (int) event.getX();
                    owner.moveY = (int) event.getY();
                    // Each move during a drag replaces the point at the index picked by the long
                    // press, with the geo point under the finger.
                    if (owner.mIsMove) {
                        owner.moveGP = owner.mMapView.getProjection().fromPixels(owner.moveX, owner.moveY);
                        owner.currentGPList.set(owner.mIndex, owner.moveGP);
                        owner.showEnclosureMarker(owner.currentGPList);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    owner.upX = (int) event.getX();
                    owner.upY = (int) event.getY();
                    // The up event writes the final position and clears mIsMove, so later moves no
                    // longer change any point.
                    if (owner.mIsMove) {
                        owner.moveGP = owner.mMapView.getProjection().fromPixels(owner.upX, owner.upY);
                        owner.currentGPList.set(owner.mIndex, owner.moveGP);
                        owner.showEnclosureMarker(owner.currentGPList);
                        owner.mIsMove = false;
                    }
                    break;
            }
            // A tap needs the up within 10 px of the down on both axes. For example, down at
            // (50,60) and up at (58,52) adds the point under the down position unless it is
            // already listed. A drag that ends within 10 px of where it started also counts as a
            // tap.
            if (event.getAction() == MotionEvent.ACTION_UP && (Math.abs(owner.upX - owner.downX) < 10) && (Math.abs(owner.upY - owner.downY) < 10)) {
                owner.currentGP = owner.mMapView.getProjection().fromPixels(owner.downX, owner.downY);
                if (!owner.currentGPList.contains(owner.currentGP)) {
                    owner.currentGPList.add(owner.currentGP);
                }
                owner.showEnclosureMarker(owner.currentGPList);
            }
        }
        // Always returns false, so the map keeps its own touch handling.
        return false;
    }

}
