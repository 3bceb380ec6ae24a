/*
 * Timer task that clears mFirstRefreshMap and then requests the route list through netUavAirLine
 * each time it runs.
 */
package com.raltalor.cloud.android.ui;

import java.util.TimerTask;

class NetRefreshTask extends TimerTask {
    final MonitorDetailActivityMachineOrder order;

    NetRefreshTask(MonitorDetailActivityMachineOrder order) {
        this.order = order;
    }

    @Override
    public void run() {
        if (order.mFirstRefreshMap) {//在请求第一次先设置为false
            order.mFirstRefreshMap = false;
        }
        order.netUavAirLine(); //第一次也去请求一下
    }
}
