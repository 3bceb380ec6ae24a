/*
 * Holds FlyerGKInfo records in the ArrayList field datas. The setter stores the caller's list by
 * reference, so later changes to that list show through getDatas, which returns null until a list
 * is set.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * GK飞手信息集合
 */
public class FlyerGKInfoList implements Serializable {
    private ArrayList<FlyerGKInfo> datas;

    public ArrayList<FlyerGKInfo> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<FlyerGKInfo> datas) {
        this.datas = datas;
    }
}
