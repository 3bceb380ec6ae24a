/*
 * Timer task that calls netUavList on the activity from the Timer's background thread each time it
 * fires.
 */
package com.raltalor.cloud.android.ui;

import java.util.TimerTask;

/**
 * 定时刷新无人机列表
 */

class MonitorOrderRefreshTask extends TimerTask {
    final MonitorOrderActivity activity;

    MonitorOrderRefreshTask(MonitorOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.netUavList();
    }
}
