/*
 * Edits the enclosure polygon from raw map touches, but only while mEnclosure is on. If a marker
 * drag is armed (mIsMove), MOVE and UP events move that point to the finger's map position. A
 * short tap adds a new point. It always returns false, so the map still receives the events.
 */
package com.raltalor.cloud.android.ui;

import android.view.MotionEvent;
import android.view.View;

class EnclosureTouchListener3 implements View.OnTouchListener {
	final MonitorIdelDetailActivity activity;

	EnclosureTouchListener3(MonitorIdelDetailActivity activity) {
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
				case MotionEvent.ACTION_UP:
					activity.upX = (int) event.getX();
					activity.upY = (int) event.getY();
					// Release drops the dragged point at the release pixel and clears mIsMove,
					// which ends the drag.
					if (activity.mIsMove) {
						activity.moveGP = activity.mMapView.getProjection().fromPixels(
								activity.upX, activity.upY);
						activity.currentGPList.set(activity.mIndex, activity.moveGP);
						activity.showEnclosureMarker(activity.currentGPList);
						activity.mIsMove = false;
					}
					break;
				case MotionEvent.ACTION_MOVE:
					activity.moveX = (int) event.getX();
					activity.moveY = (int) event.getY();
					// Each move event replaces the point and redraws, so the marker follows the
					// finger.
					if (activity.mIsMove) {
						activity.moveGP = activity.mMapView.getProjection().fromPixels(
								activity.moveX, activity.moveY);
						activity.currentGPList.set(activity.mIndex, activity.moveGP);
						activity.showEnclosureMarker(activity.currentGPList);
					}
					break;

				default:
					break;
			}

			// a tap (press and release close together) adds a new enclosure point
			if (event.getAction() == MotionEvent.ACTION_UP
					&& Math.abs(activity.upX - activity.downX) < 10
					&& Math.abs(activity.upY - activity.downY) < 10) {
				// The point comes from the press position. For example, down at (100,200) and up
				// at (105,208) differ by 5 and 8, both under 10, so a point is added at (100,200).
				// A point already in the list is not added again, but the markers are redrawn
				// either way.
				activity.currentGP = activity.mMapView.getProjection().fromPixels(
						activity.downX, activity.downY);
				if (!activity.currentGPList.contains(activity.currentGP)) {
					activity.currentGPList.add(activity.currentGP);
				}
				activity.showEnclosureMarker(activity.currentGPList);
			}
		}
		return false;
	}
}
