/*
 * Wraps a list of flight info records under the datas field, which stays null until setDatas is
 * called.
 */
package com.raltalor.cloud.android.model;

import java.util.List;

/**
 * 职责描述：无人机作业信息列表
 */
public class MonitorUavFlightInfoList {
    private List<MonitorUavFlightInfo> datas;

    public List<MonitorUavFlightInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<MonitorUavFlightInfo> datas) {
        this.datas = datas;
    }
}
