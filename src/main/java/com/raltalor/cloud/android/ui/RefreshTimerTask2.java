/*
 * Timer task that, on each run, clears activity.mFirstRefreshMap and then requests the UAV air
 * line data through netUavAirLine.
 */
package com.raltalor.cloud.android.ui;

import java.util.TimerTask;

/**
 * 计时器Task，作业地图无人机信息获取
 */
class RefreshTimerTask2 extends TimerTask {
	final MonitorDetailActivity activity;

	RefreshTimerTask2(MonitorDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (activity.mFirstRefreshMap) {
			activity.mFirstRefreshMap = false;
		}
		activity.netUavAirLine();
	}
}
