/*
 * Serializable record of a drone attached to an order: box number, name, category and position,
 * with getters only.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 订单中的无人机信息
 */
public class UavOnlineInfo implements Serializable {

    private String boxno;  //处方箱编号
    private String boxname;  //处方箱名称
    private String boxBigType;  //设备大类
    /**
     * Coordinates stay strings as received, and converting them to numbers is left to the caller.
     */
    private String lat;  //纬度
    private String lon;  //经度

    public String getBoxno() {
        return boxno;
    }

    public String getBoxname() {
        return boxname;
    }

    public String getBoxBigType() {
        return boxBigType;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
