/*
 * Holds one UAV's map position: box number, latitude, longitude, UAV type and UAV number, all
 * strings stored and returned without defaults.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 职责描述：无人机点对象
 */

public class MonitorUavInfo implements Serializable {
    private String       boxno;
    /**
     * Coordinates are strings, so callers must parse them to numbers; a null or non-numeric value
     * fails that parse.
     */
    private String       lat;
    private String       lon;
    private String       uavType;
    private String       uavnum;

    public String getBoxno() {
        return boxno;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getUavType() {
        return uavType;
    }

    public String getUavnum() {
        return uavnum;
    }

    public void setBoxno(String boxno) {
        this.boxno = boxno;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setUavType(String uavType) {
        this.uavType = uavType;
    }

    public void setUavnum(String uavnum) {
        this.uavnum = uavnum;
    }
}
