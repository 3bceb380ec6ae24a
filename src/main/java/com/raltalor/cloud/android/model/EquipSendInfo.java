/*
 * Holds one box number string, boxNo, which stays null until setBoxNo stores a value.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 发送的设备编号信息
 */
public class EquipSendInfo implements Serializable{
    private String boxNo;

    public String getBoxNo() {
        return boxNo;
    }

    public void setBoxNo(String boxNo) {
        this.boxNo = boxNo;
    }
}
