/*
 * Lets the user draw and edit a fence polygon on the map of MonitorDetailActivity while
 * activity.mEnclosure is on. A quick tap adds the touched geo point to activity.currentGPList.
 * After ItemGestureListener's long press sets mIsMove and mIndex, dragging moves that point and
 * lifting the finger fixes it. Every change is redrawn through showEnclosureMarker.
 */
package com.raltalor.cloud.android.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Map触摸事件监听
 *
 */
class EnclosureTouchListener implements View.OnTouchListener {
	final MonitorDetailActivity activity;

	EnclosureTouchListener(MonitorDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.mEnclosure) {
			switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	        	activity.downX = (int)event.getX();
	        	activity.downY = (int)event.getY();
	            break;
	        //鼠标抬起
	        case MotionEvent.ACTION_UP:
	        	activity.upX = (int)event.getX();
	        	activity.upY = (int)event.getY();
	        	if (activity.mIsMove) {
	        		activity.moveGP = activity.mMapView.getProjection().fromPixels(activity.upX, activity.upY);
		        	activity.currentGPList.set(activity.mIndex, activity.moveGP);
					activity.showEnclosureMarker(activity.currentGPList);
	    			activity.mIsMove = false;
	        	}
	            break;
	        //鼠标拖拽
	        case MotionEvent.ACTION_MOVE:
	        	activity.moveX = (int)event.getX();
	        	activity.moveY = (int)event.getY();
	        	if (activity.mIsMove) {
	        		activity.moveGP = activity.mMapView.getProjection().fromPixels(activity.moveX, activity.moveY);
		        	activity.currentGPList.set(activity.mIndex, activity.moveGP);
					activity.showEnclosureMarker(activity.currentGPList);
	        	}
	            break;
	        }
			//判断是否为点击事件，如果是则画点
			if (event.getAction() == MotionEvent.ACTION_UP
					&& Math.abs(activity.upX - activity.downX) < 10 && Math.abs(activity.upY - activity.downY) < 10) {
				// A tap means the finger moved under 10 px on both axes between down and up, e.g.
				// (100,200) to (105,196). The point is taken at the down position and added only
				// if the list does not already contain it.
				activity.currentGP = activity.mMapView.getProjection().fromPixels(activity.downX, activity.downY);
				if (!activity.currentGPList.contains(activity.currentGP)) {
					activity.currentGPList.add(activity.currentGP);
				}
				activity.showEnclosureMarker(activity.currentGPList);
			}
		}
		// Returning false leaves the event unconsumed, so the map view still receives it.
		return false;
	}

}
