/*
 * Wraps machine model records in the ArrayList field datas. The list is kept by reference and
 * returned as is, or as null before setDatas is called.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 机型信息集合
 */
public class MachineInfoList implements Serializable{
    private ArrayList<MachineInfo> datas;

    public ArrayList<MachineInfo> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<MachineInfo> datas) {
        this.datas = datas;
    }
}
