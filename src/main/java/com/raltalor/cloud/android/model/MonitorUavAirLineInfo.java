/*
 * Holds one waypoint of the current job: a fly date plus latitude and longitude as strings.
 * Getters apply no defaults, so unset values come back as null.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 职责描述：当前作业一个航点信息
 */

public class MonitorUavAirLineInfo implements Serializable {
    private String flydate;
    private String lat;
    private String lon;

    public String getFlydate() {
        return flydate;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public void setFlydate(String flydate) {
        this.flydate = flydate;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
