/*
 * Each timer run requests fresh flight-line data through netUavAirLine. It clears mFirstRefreshMap
 * first, so replies to timed requests are no longer treated as the first load.
 */
package com.raltalor.cloud.android.ui;

import java.util.TimerTask;

class RefreshTimerTask3 extends TimerTask {
    final MonitorDetailActivityMachine machine;

    RefreshTimerTask3(MonitorDetailActivityMachine detailMachine) {
        machine = detailMachine;
    }

    public void run() {
        if (machine.mFirstRefreshMap) {
            machine.mFirstRefreshMap = false;
        }
        machine.netUavAirLine();
    }
}
