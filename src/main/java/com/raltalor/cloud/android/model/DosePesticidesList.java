/*
 * Serializable holder for a list of DosePesticidesInfoList merchant groups; the list is stored and
 * returned without copying.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

public class DosePesticidesList implements Serializable {
    private List<DosePesticidesInfoList> datas;

    public List<DosePesticidesInfoList> getDatas() {
        return datas;
    }

    public void setDatas(List<DosePesticidesInfoList> datas) {
        this.datas = datas;
    }
}
