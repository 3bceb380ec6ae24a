/*
 * Serializable coordinate pair with x as longitude and y as latitude, both kept as strings.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 坐标点
 */
public class XYZPoint implements Serializable {

    private String x;  //经度
    private String y;  //纬度

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }
}
