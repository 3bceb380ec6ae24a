/*
 * Serializable holder for a list of DoseInfo; the list is stored and returned as given, without
 * copying.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

public class DoseInfoList implements Serializable {
    private List<DoseInfo> datas;

    public List<DoseInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<DoseInfo> datas) {
        this.datas = datas;
    }
}
