/*
 * Wraps device records in the single ArrayList field datas. setDatas keeps the caller's list
 * reference and getDatas returns that same list, or null if none was set.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 设备信息集合
 */
public class EquipInfoList implements Serializable{
    private ArrayList<EquipInfo> datas;

    public ArrayList<EquipInfo> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<EquipInfo> datas) {
        this.datas = datas;
    }
}
