/*
 * Carries two independent lists: datas, holding FlyerInfo records, and uavOrderList, holding
 * UavInfo records. Each list is set and read on its own, with nothing tying their sizes or orders
 * together, and each stays null until its setter is called.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FlyerUavInfoList implements Serializable {

    private ArrayList<FlyerInfo> datas;
    private ArrayList<UavInfo> uavOrderList;

    public ArrayList<FlyerInfo> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<FlyerInfo> datas) {
        this.datas = datas;
    }

    public ArrayList<UavInfo> getUavOrderList() {
        return uavOrderList;
    }

    public void setUavOrderList(ArrayList<UavInfo> uavOrderList) {
        this.uavOrderList = uavOrderList;
    }
}
