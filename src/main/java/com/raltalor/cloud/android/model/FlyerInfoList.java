/*
 * Wraps FlyerInfo records in the ArrayList field datas. The list is kept by reference and returned
 * unchanged, or as null before setDatas is called.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 飞手信息集合
 */
public class FlyerInfoList implements Serializable {
    private ArrayList<FlyerInfo> datas;

    public ArrayList<FlyerInfo> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<FlyerInfo> datas) {
        this.datas = datas;
    }

}
