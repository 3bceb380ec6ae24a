/*
 * Routes both pull gestures of the flyer list to the same loader, asycData, telling them apart
 * only by the activity's mIsRefresh flag: true for pull-down, false for pull-up.
 */
package com.raltalor.cloud.android.ui;

import android.widget.ListView;

import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshBase;

class ManageEquipConFlyerRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

  ManageEquipConFlyerRefreshListener(ManageEquipConFlyerActivity activity) {
    this.activity = activity;
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    /**
     * 下拉刷新操作
     */
    activity.mIsRefresh = true;
    // The flag is written before the load starts, so it is already set when asycData runs.
    activity.asycData();//加载数据
  }

  @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    /**
     * 上拉刷新操作
     */
    activity.mIsRefresh = false;
    activity.asycData();//加载数据
  }

  final ManageEquipConFlyerActivity activity;
}
