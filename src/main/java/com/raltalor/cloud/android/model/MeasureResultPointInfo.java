/*
 * One named point of a measurement result, with latitude and longitude held as strings. The class
 * has setters only, so values can be put in but none can be read back through it.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 测量结果中的点
 */
public class MeasureResultPointInfo implements Serializable {

    private String pointName;  //点名
    private String latitude;  //纬度
    private String longitude;  //经度

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
