package com.raltalor.cloud.android.ui;

import android.view.View;

/**
 * Buttons of ManageFlyerActivity's confirm popup: OK ends the chosen flyer's membership, cancel only
 * closes the popup.
 */
class FlyerPopupClickListener2 implements android.view.View.OnClickListener {
	final ManageFlyerActivity activity;

	FlyerPopupClickListener2(ManageFlyerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Both buttons dismiss and clear mPopupWindow, but only 2131690229 then sends the cancel
		// request. The null check skips dismiss if the window is already gone.
		switch (view.getId()) {
		default:
			break;

		case 2131690229:
			if (activity.mPopupWindow != null) {
				activity.mPopupWindow.dismiss();
				activity.mPopupWindow = null;
			}
			activity.asycCancleFlyerData();
			break;

		case 2131690228:
			if (activity.mPopupWindow != null) {
				activity.mPopupWindow.dismiss();
				activity.mPopupWindow = null;
			}
			break;
		}
	}
}
