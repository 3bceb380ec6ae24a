/*
 * Wraps a list of OrgConInfo under datas; getDatas returns the stored list uncopied, and it is
 * null until setDatas runs.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 机构平台的人员实体数据List（包括了飞手的接单能力）
 */
public class OrgConInfoList implements Serializable {

    private List<OrgConInfo> datas;

    public List<OrgConInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<OrgConInfo> datas) {
        this.datas = datas;
    }

}
