/*
 * In enclosure mode, this touch listener for the machine-order map turns taps into fence points
 * and drags into point moves on the owner's currentGPList. It redraws through showEnclosureMarker
 * after each change. It stores down, move and up pixel positions on the owner and relies on
 * mIsMove and mIndex being set before a drag; it only clears them, never sets them. Outside
 * enclosure mode it does nothing.
 */
package com.raltalor.cloud.android.ui;

import android.view.MotionEvent;
import android.view.View;

class MachineOrderEnclosureTouchListener implements View.OnTouchListener{
	final MonitorDetailActivityMachineOrder owner;

	MachineOrderEnclosureTouchListener( MonitorDetailActivityMachineOrder owner)
	{
		this.owner=owner;
	}
	@Override public boolean onTouch(View v, MotionEvent event) {
	    if(owner.mEnclosure) 
	    {
	        switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	            owner.downX = (int)event.getX();
	            owner.downY = (int)event.getY();
	            break;
	        case MotionEvent.ACTION_MOVE:
	            owner.moveX = (int)event.getX();
	            owner.moveY = (int)event.getY();
	            // While a drag is active, every move converts the pixel position to a geo point
	            // and replaces the point at mIndex, so the marker follows the finger.
	            if(owner.mIsMove) {
	                owner.moveGP = owner.mMapView.getProjection().fromPixels(owner.moveX,owner.moveY);
	                owner.currentGPList.set(owner.mIndex, owner.moveGP);
	                owner.showEnclosureMarker(owner.currentGPList);
	            }
	            break;
	        case MotionEvent.ACTION_UP:
	            owner.upX = (int)event.getX();
	            owner.upY = (int)event.getY();
	            // Lifting the finger places the dragged point at its final position and ends the
	            // drag.
	            if(owner.mIsMove) {
	                owner.moveGP = owner.mMapView.getProjection().fromPixels(owner.upX,owner.upY);
	                owner.currentGPList.set(owner.mIndex, owner.moveGP);
	                owner.showEnclosureMarker(owner.currentGPList);
	                owner.mIsMove = false;
	            }
	            break;
	        }
	        // A tap is an up within 10 px of the down on both axes. For example, down at (100,200)
	        // and up at (105,195) adds a point at the down position. A point already in the list
	        // is not added again, but the markers are still redrawn.
	        if(event.getAction() == MotionEvent.ACTION_UP && (Math.abs(owner.upX-owner.downX) < 10) && (Math.abs(owner.upY-owner.downY) < 10) ) {
	            owner.currentGP = owner.mMapView.getProjection().fromPixels(owner.downX, owner.downY);
	            if(!owner.currentGPList.contains(owner.currentGP)) {
	                owner.currentGPList.add(owner.currentGP);
	            }
	            owner.showEnclosureMarker(owner.currentGPList);
	        }
	    }
	    // Returning false leaves the event to the map, so it can still pan and zoom.
	    return false;
	}

}
