/*
 * Wraps a list of UAV position records under datas; the getter returns null until setDatas is
 * called.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

public class MonitorUavInfoList implements Serializable {
    private List<MonitorUavInfo> datas;

    public List<MonitorUavInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<MonitorUavInfo> datas) {
        this.datas = datas;
    }
}
