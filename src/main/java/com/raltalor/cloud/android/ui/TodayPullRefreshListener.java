/*
 * Connects pull-to-refresh gestures on the today list to asycData, recording the direction in
 * mIsRefresh before each load: true for a pull-down, false for a pull-up.
 */
package com.raltalor.cloud.android.ui;

import android.widget.ListView;

import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshBase;

class TodayPullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final BandTaskLinesTodayActivity activity;

    TodayPullRefreshListener(BandTaskLinesTodayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The flag is set before asycData runs, because it is the only difference between the two
        // gesture handlers.
        this.activity.mIsRefresh = true;
        this.activity.asycData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.mIsRefresh = false;
        this.activity.asycData();
    }
}
