/*
 * Serializable record of a drone's box number, box name and device category, exposed through
 * getters only, with no setters.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 今日无人机信息
 */
public class UavDetailInfo implements Serializable {

    private String boxno;  //处方箱编号
    private String boxname;  //处方箱名称
    private String boxBigType;  //设备大类

    public String getBoxno() {
        return boxno;
    }

    public String getBoxname() {
        return boxname;
    }

    public String getBoxBigType() {
        return boxBigType;
    }
}
