/*
 * Serializable wrapper holding the list of drone records under the datas field.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 无人机信息List
 */
public class UavInfoList implements Serializable {

    private List<UavInfo> datas;

    public List<UavInfo> getDatas() {
        return datas;
    }
}
