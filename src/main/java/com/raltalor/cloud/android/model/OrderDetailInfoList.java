/*
 * Wraps a list of OrderDetailInfo under datas; the list is null until setDatas runs, and getDatas
 * returns it uncopied.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的工单：：：工单List
 */
public class OrderDetailInfoList implements Serializable {

    private List<OrderDetailInfo> datas;

    public List<OrderDetailInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<OrderDetailInfo> datas) {
        this.datas = datas;
    }
}
