/*
 * Wraps a list of OrgQueryInfo under datas; getDatas returns it by reference, and it is null until
 * setDatas is called.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 机构平台的人员实体数据List（没有飞手的接单能力）
 */
public class OrgQueryInfoList implements Serializable {

    private List<OrgQueryInfo> datas;

    public List<OrgQueryInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<OrgQueryInfo> datas) {
        this.datas = datas;
    }
}
