/*
 * Holds one mapped point as three Strings: alatitude, latitude and longitude. No numeric parsing
 * or range check is done, so coordinates come back exactly as set and stay null until set.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 测绘点位信息
 */
public class MeasurePointInfo implements Serializable{

    /**
     * Kept as text like the two coordinates, so callers convert and null-check it themselves.
     */
    private String alatitude;
    private String latitude;
    private String longitude;

    public String getAlatitude() {
        return alatitude;
    }

    public void setAlatitude(String alatitude) {
        this.alatitude = alatitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
