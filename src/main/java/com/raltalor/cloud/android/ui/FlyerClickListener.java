/*
 * Dispatches clicks on ManageFlyerActivity's views by id: 2131689597 closes the activity,
 * 2131689638 reloads its list, and 2131689729 opens ManageFlyerTeamActivity.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;

class FlyerClickListener implements View.OnClickListener {
	final ManageFlyerActivity activity;

	FlyerClickListener(ManageFlyerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		// Unlisted ids do nothing.
		default:
			break;

		case 2131689597:
			activity.finish();
			break;

		case 2131689638:
			activity.refreshListView();
			break;

		case 2131689729:
			intent = new Intent(activity.mContext, ManageFlyerTeamActivity.class);
			activity.startActivity(intent);
			break;
		}
	}
}
