/*
 * Serializable holder for a list of ComplaintInfo records; the list is stored and returned without
 * copying.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

public class ComplaintInfoList implements Serializable {

    private List<ComplaintInfo> datas;

    public List<ComplaintInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<ComplaintInfo> datas) {
        this.datas = datas;
    }
}
