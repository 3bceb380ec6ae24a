/*
 * A timer task that asks MonitorActivity to fetch its device list again on each run.
 */
package com.raltalor.cloud.android.ui;

import java.util.TimerTask;

/**
 * 定时刷新设备列表
 */
class RefreshTimerTask extends TimerTask {
    final MonitorActivity activity;

    RefreshTimerTask(MonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This runs on the Timer's background thread, not on the UI thread.
        activity.netUavList();
    }
}
