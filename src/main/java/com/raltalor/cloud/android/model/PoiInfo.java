/*
 * Nearby point of interest with a name and an address, read through getters.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 周边兴趣点（POI）信息
 */
public class PoiInfo implements Serializable {

    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
