/*
 * Wraps the list of historical flight records under datas; getDatas returns the stored list
 * itself, or null if it was never set.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 职责描述：飞行历史列表
 */
public class MonitorUavHistoryAirLineList implements Serializable {
    private List<MonitorUavHistoryAirLineInfo> datas;

    public List<MonitorUavHistoryAirLineInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<MonitorUavHistoryAirLineInfo> datas) {
        this.datas = datas;
    }
}
