/*
 * Monitoring snapshot of the UAVs working now and those of today, with the fleet counts delivered
 * alongside. The counts are separate fields, not worked out from the list sizes, so the two can
 * disagree; a count never set reads as 0.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 监控：作业中与今日的无人机列表及数量
 */
public class MonitorUavList implements Serializable {

    private List<UavDetailInfoFlight> flightList;  //作业中的无人机
    private List<UavDetailInfo> todayList;  //今日的无人机
    private int allCount;  //总数
    private int useCount;  //作业数
    private int todayCount;  //今日数
    private int xianzhiCount;  //闲置数

    public List<UavDetailInfoFlight> getFlightList() {
        return flightList;
    }

    public List<UavDetailInfo> getTodayList() {
        return todayList;
    }

    public int getAllCount() {
        return allCount;
    }

    public int getUseCount() {
        return useCount;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public int getXianzhiCount() {
        return xianzhiCount;
    }
}
