/*
 * Handles taps on the two per-row action layouts of the flyer list. It records the tapped row on
 * the activity, looks up that row's FlyerInfo and asks the activity for a confirmation popup whose
 * message includes the flyer's name.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.model.FlyerInfo;

class FlyerEditOrDeleteClickListener implements android.view.View.OnClickListener {
	final ManageFlyerActivity activity;

	FlyerEditOrDeleteClickListener(ManageFlyerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The Integer tag is the list position set by FlyerItemAdapter. It is stored before the
		// switch, so cancelFlyerIndex changes even when the id matches neither case.
		activity.cancelFlyerIndex = ((Integer) view.getTag()).intValue();
		switch (view.getId()) {
		case 2131690161:
			activity.flyer = (FlyerInfo) activity.mNetList.get(activity.cancelFlyerIndex);
			activity.createPopupWindow((new StringBuilder()).append("\u786E\u5B9A\u673A\u624B")
											.append(activity.flyer.getName())
											.append("\u9000\u51FA\uFF1F")
											.toString());
			break;

		case 2131690162:
			activity.flyer = (FlyerInfo) activity.mNetList.get(activity.cancelFlyerIndex);
			activity.createPopupWindow((new StringBuilder()).append("\u786E\u8BA4\u89E3\u9664\u673A\u624B")
											.append(activity.flyer.getName())
											.append("\uFF1F")
											.toString());
			break;

		default:
			break;
		}
	}
}
