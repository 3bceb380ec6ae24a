/*
 * Wraps the list of all devices (prescription boxes), held in the field uvaList.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 全部设备（处方箱）List
 */
public class BoxInfoList implements Serializable {

    private List<BoxInfo> uvaList;

    public List<BoxInfo> getUvaList() {
        return uvaList;
    }
}
