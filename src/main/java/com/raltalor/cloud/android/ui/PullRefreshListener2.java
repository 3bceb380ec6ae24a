package com.raltalor.cloud.android.ui;

import android.widget.ListView;

import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshBase;

/**
 * Both pull directions refetch the track history of MonitorHistoryActivity. mIsRefresh is true for
 * pull-down and false for pull-up.
 */
class PullRefreshListener2 implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MonitorHistoryActivity activity;

    PullRefreshListener2(MonitorHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.mIsRefresh = true;
        activity.netUavHistoryAirLine();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.mIsRefresh = false;
        activity.netUavHistoryAirLine();
    }
}
