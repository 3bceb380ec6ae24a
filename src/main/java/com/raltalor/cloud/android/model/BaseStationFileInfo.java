/*
 * Serializable record of one base station: its name, coordinates and creation date, all held as
 * Strings.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

public class BaseStationFileInfo implements Serializable
{
    /**
     * 基站名称
     */
    private String stationName;
    /**
     * 基站坐标
     */
    private String longitude;

    /**
     * Latitude, like longitude, is kept as text, so callers must parse it before any numeric use.
     */
    private String latitude;


    /**
     * createDate is a plain String; no date format is enforced here.
     */
    private String createDate;


    public String getCreateDate() {
        return createDate;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getStationName() {
        return stationName;
    }

    public void setCreateDate(String createDate)
    {
        this.createDate = createDate;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
