/*
 * Turns pull gestures on the machine list into a data request. Pulling down sets mIsRefresh to
 * true and pulling up sets it to false, and both then call asycData.
 */
package com.raltalor.cloud.android.ui;

import android.widget.ListView;

import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshBase;

class MachineRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ManageEquipConMachineActivity activity;

    MachineRefreshListener(ManageEquipConMachineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The flag is set first, so asycData sees which direction was pulled.
        activity.mIsRefresh = true;
        activity.asycData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.mIsRefresh = false;
        activity.asycData();
    }
}
