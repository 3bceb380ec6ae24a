/*
 * A timer task that re-requests the order's air-line data on each run. It first clears
 * mFirstRefreshMap, so AirLineListCallback2 no longer toasts failure codes from later replies.
 */
package com.raltalor.cloud.android.ui;

import java.util.TimerTask;

//作业航线实时轨迹更新.
class AirLineRefreshTask extends TimerTask {
    final MonitorDetailActivityOrder order;

    AirLineRefreshTask(MonitorDetailActivityOrder order)
    {
        this.order=order;
    }
    @Override
    public void run() {
        if(order.mFirstRefreshMap) order.mFirstRefreshMap = false;
        //从网络获取航线数据
        order.netUavAirLine();
    }
}
