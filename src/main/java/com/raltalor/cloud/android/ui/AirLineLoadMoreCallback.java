package com.raltalor.cloud.android.ui;

/**
 * Load-more page of the track history of MonitorHistoryActivity. Handled like a refresh;
 * initUavAirLineListView appends the rows because mIsRefresh is false.
 */
class AirLineLoadMoreCallback extends AirLineRefreshCallback {

    AirLineLoadMoreCallback(MonitorHistoryActivity activity) {
        super(activity);
    }
}
