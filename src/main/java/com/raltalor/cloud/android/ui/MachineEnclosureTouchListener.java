/*
 * Touch handler for enclosure mode on MonitorHistoryItemActivityMachine's map. It stores the down,
 * move and up pixel positions on the activity and turns them into geo points through the map
 * projection. When MachineItemGestureListener has set mIsMove, move events drag the point at
 * mIndex. Otherwise a short tap adds a new point to currentGPList. Every change is redrawn with
 * showEnclosureMarker.
 */
package com.raltalor.cloud.android.ui;

import android.view.MotionEvent;
import android.view.View;

class MachineEnclosureTouchListener implements View.OnTouchListener {
    final MonitorHistoryItemActivityMachine machine;
    MachineEnclosureTouchListener(MonitorHistoryItemActivityMachine machine) {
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
                    // During a drag the selected point follows the finger on each move event. The
                    // up position is written once more before mIsMove is cleared, which ends the
                    // drag.
                    if (machine.mIsMove) {
                        machine.moveGP = machine.mMapView.getProjection()
                                .fromPixels(machine.moveX, machine.moveY);
                        machine.currentGPList.set(machine.mIndex, machine.moveGP);
                        machine.showEnclosureMarker(machine.currentGPList);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    machine.upX = (int) event.getX();
                    machine.upY = (int) event.getY();

                    if (machine.mIsMove) {
                        machine.moveGP = machine.mMapView.getProjection()
                                .fromPixels(machine.upX, machine.upY);
                        machine.currentGPList.set(machine.mIndex, machine.moveGP);
                        machine.showEnclosureMarker(machine.currentGPList);
                        machine.mIsMove = false;
                    }


                    break;
                default:
                    break;
            }

            // A tap (little movement between down and up) adds a point at the touch position
            if (event.getAction() == MotionEvent.ACTION_UP &&
                    Math.abs(machine.upX - machine.downX) < 10 &&
                    Math.abs(machine.upY - machine.downY) < 10) {
                // Example: down at (100,200) and up at (105,208) give deltas of 5 and 8, both
                // under 10, so a point is added at the down position. An up at (115,200) gives a
                // delta of 15 and counts as a pan, so no point is added. The contains check keeps
                // an identical point from being added twice.
                machine.currentGP = machine.mMapView.getProjection()
                        .fromPixels(machine.downX, machine.downY);

                if (!machine.currentGPList.contains(machine.currentGP)) {
                    machine.currentGPList.add(machine.currentGP);
                }
                machine.showEnclosureMarker(machine.currentGPList);
            }

        }
        // Returning false leaves the event unconsumed, so the map still gets it and can pan and
        // zoom.
        return false;
    }
}
