/*
 * Turns pull gestures on the orders list into data fetches. Before each asycData call it sets the
 * fragment's mIsRefresh flag: true for a pull-down and false for a pull-up. The flag is written
 * before the call in both cases.
 */
package com.raltalor.cloud.android.frament;

import android.widget.ListView;

import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshBase;

class OrdersRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    OrdersRefreshListener(final OrdersPageFragment ordersFragment) {
        this.ordersFragment = ordersFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 下拉刷新
        ordersFragment.mIsRefresh = true;
        ordersFragment.asycData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 上拉加载
        ordersFragment.mIsRefresh = false;
        ordersFragment.asycData();
    }

    final OrdersPageFragment ordersFragment;
}
