/*
 * Turns raw touches on the map into edits of the enclosure point list kept on
 * MonitorDetailActivityMachine, and does so only while mEnclosure is set. A press records its
 * pixel. Moves drag the point at mIndex while mIsMove is set; OverlayGestureListener sets both on
 * a marker long press. A release ends any drag, then treats a short press-and-release as a tap
 * that appends the pressed spot. Every change redraws through showEnclosureMarker.
 */
package com.raltalor.cloud.android.ui;

import android.view.MotionEvent;
import android.view.View;

class EnclosureTouchListener2 implements android.view.View.OnTouchListener {
    final MonitorDetailActivityMachine machine;

    EnclosureTouchListener2(MonitorDetailActivityMachine detailMachine) {
        machine = detailMachine;
    }

    public boolean onTouch(View view, MotionEvent event) {
        if (machine.mEnclosure) {
            switch (event.getAction()) {
            default:
                break;

            case MotionEvent.ACTION_DOWN:
                machine.downX = (int) event.getX();
                machine.downY = (int) event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                machine.moveX = (int) event.getX();
                machine.moveY = (int) event.getY();
                if (machine.mIsMove) {
                    // The dragged point follows the finger: the pixel is projected to a geographic
                    // point and written over slot mIndex, so mIndex must be a valid index into
                    // currentGPList.
                    machine.moveGP = machine.mMapView.getProjection().fromPixels(machine.moveX, machine.moveY);
                    machine.currentGPList.set(machine.mIndex, machine.moveGP);
                    machine.showEnclosureMarker(machine.currentGPList);
                }
                break;

            case MotionEvent.ACTION_UP:
                machine.upX = (int) event.getX();
                machine.upY = (int) event.getY();
                if (machine.mIsMove) {
                    machine.moveGP = machine.mMapView.getProjection().fromPixels(machine.upX, machine.upY);
                    machine.currentGPList.set(machine.mIndex, machine.moveGP);
                    machine.showEnclosureMarker(machine.currentGPList);
                    // Clearing the flag ends the drag, so moving a point again needs a new long
                    // press.
                    machine.mIsMove = false;
                }
                break;
            }
            // Press and release close together count as a tap that adds the pressed point
            if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(machine.upX - machine.downX) < 10 && Math.abs(machine.upY - machine.downY) < 10) {
                // Both offsets must be under 10 px: down at (100,200) and up at (105,208) adds a
                // point, while up at (112,200) does not. A drag that ends near its start also
                // passes this test.
                machine.currentGP = machine.mMapView.getProjection().fromPixels(machine.downX, machine.downY);
                // A point equal to one already in the list is skipped, but the markers are redrawn
                // either way.
                if (!machine.currentGPList.contains(machine.currentGP)) {
                    machine.currentGPList.add(machine.currentGP);
                }
                machine.showEnclosureMarker(machine.currentGPList);
            }
        }
        // Returning false leaves the event unconsumed, so the map view still handles it.
        return false;
    }
}
