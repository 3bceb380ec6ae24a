/*
 * Turns pull gestures on the flyer list into a data request. Pulling down sets mIsRefresh to true
 * and pulling up sets it to false, and both then call asycData.
 */
package com.raltalor.cloud.android.ui;

import android.widget.ListView;

import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshBase;

class FlyerRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final ManageFlyerActivity activity;

	FlyerRefreshListener(ManageFlyerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The flag is set before asycData runs.
		activity.mIsRefresh = false;
		activity.asycData();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.mIsRefresh = true;
		activity.asycData();
	}
}
