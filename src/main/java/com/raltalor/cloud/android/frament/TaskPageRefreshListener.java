/*
 * Maps both pull gestures on the task list to the same asycData reload, differing only in the
 * mIsRefresh flag set first: true when pulling down, false when pulling up.
 */
package com.raltalor.cloud.android.frament;

import android.widget.ListView;

import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshBase;

/**
 * 刷新接口
 *
 */
class TaskPageRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final TaskPageFragment fragment;

    TaskPageRefreshListener(TaskPageFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.mIsRefresh = true;
        fragment.asycData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.mIsRefresh = false;
        fragment.asycData();
    }

}
