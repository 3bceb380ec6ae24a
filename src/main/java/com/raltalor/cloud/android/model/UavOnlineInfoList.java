/*
 * Serializable wrapper holding the list of order drone records under the datas field, read-only.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 订单中的无人机信息List
 */
public class UavOnlineInfoList implements Serializable {

    private List<UavOnlineInfo> datas;

    public List<UavOnlineInfo> getDatas() {
        return datas;
    }
}
