/*
 * Converts touches on the machine history map into enclosure point edits while mEnclosure is true,
 * and ignores them otherwise. Down, move and up positions are kept on the activity. After a long
 * press sets mIsMove, the point at mIndex follows the finger through reprojection until release. A
 * release no more than 9 pixels from the press on each axis adds a new point at the pressed spot.
 * The listener always returns false, so the map view still receives every event.
 */
package com.raltalor.cloud.android.ui;

import android.view.MotionEvent;
import android.view.View;

class MonitorHistoryMachineTouchListener implements View.OnTouchListener {
    final MonitorHistoryItemControlActivityMachine machine;

    MonitorHistoryMachineTouchListener(final MonitorHistoryItemControlActivityMachine machine) {
        this.machine = machine;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (machine.mEnclosure) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    machine.downX = (int) event.getX();
                    machine.downY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    machine.moveX = (int) event.getX();
                    machine.moveY = (int) event.getY();
                    if (machine.mIsMove) {
                        machine.moveGP = machine.mMapView.getProjection().fromPixels(machine.moveX, machine.moveY);
                        machine.currentGPList.set(machine.mIndex, machine.moveGP);
                        machine.showEnclosureMarker(machine.currentGPList);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    machine.upX = (int) event.getX();
                    machine.upY = (int) event.getY();
                    // The drag ends only here, on release, by clearing mIsMove after a final
                    // update at the lift position.
                    if (machine.mIsMove) {
                        machine.moveGP = machine.mMapView.getProjection().fromPixels(machine.upX, machine.upY);
                        machine.currentGPList.set(machine.mIndex, machine.moveGP);
                        machine.showEnclosureMarker(machine.currentGPList);
                        machine.mIsMove = false;
                    }
                    break;
            }
            // A press and release close together counts as a tap that adds a point
            if (event.getAction() == MotionEvent.ACTION_UP
                    && Math.abs(machine.upX - machine.downX) < 10 && Math.abs(machine.upY - machine.downY) < 10) {
                // Example: a press at (50, 80) and a release at (58, 83) give differences of 8 and
                // 3, both below 10, so the point under (50, 80) is added unless an equal point is
                // already listed; the redraw happens in either case.
                machine.currentGP = machine.mMapView.getProjection().fromPixels(machine.downX, machine.downY);
                if (!machine.currentGPList.contains(machine.currentGP)) {
                    machine.currentGPList.add(machine.currentGP);
                }
                machine.showEnclosureMarker(machine.currentGPList);
            }
        }
        return false;
    }
}
