/*
 * Serializable record of a drone: id, display name, drone number and model, all strings exposed
 * through getters with no setters.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 无人机信息
 */
public class UavInfo implements Serializable {

    private String id;
    private String name;
    private String uavNumber;  //无人机编号
    private String uavType;  //无人机型号

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUavNumber() {
        return uavNumber;
    }

    public String getUavType() {
        return uavType;
    }
}
