/*
 * Serializable holder for a list of CardInfo; the list is stored and returned as given, without
 * copying.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

public class CardInfoList implements Serializable {
    private List<CardInfo> datas;

    public List<CardInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<CardInfo> datas) {
        this.datas = datas;
    }
}
