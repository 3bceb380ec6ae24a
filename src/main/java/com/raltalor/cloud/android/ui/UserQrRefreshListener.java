/*
 * Connects the pull-to-refresh list to the activity's loader. Both directions call asycData.
 * mIsRefresh is set before the call, true for pull-down and false for pull-up, so it is already
 * updated when asycData runs.
 */
package com.raltalor.cloud.android.ui;

import android.widget.ListView;

import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshBase;

class UserQrRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final UserQrActivity activity;

    UserQrRefreshListener(UserQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.mIsRefresh = true;
        activity.asycData();
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.mIsRefresh = false;
        activity.asycData();
    }
}
