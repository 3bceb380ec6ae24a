/*
 * Holds one point of a historical flight route: fly date, latitude and longitude as strings, with
 * no null defaults, matching the fields of the current-route waypoint class.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 职责描述：飞行历史路线点
 */

public class MonitorUavHistoryAirLinePointInfo implements Serializable {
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
