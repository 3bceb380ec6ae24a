/*
 * Wraps a list of QrInfo under datas; getDatas hands back that list itself, and it is null before
 * setDatas runs.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 二维码信息
 */
public class QrInfoList implements Serializable {

    private List<QrInfo> datas;

    public List<QrInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<QrInfo> datas) {
        this.datas = datas;
    }

}
