/*
 * Flyer record with personal details and two status flags, all kept as strings and exposed only
 * through getters. Both flags are digit codes where "0" means joined for uavUserStatus and
 * finished for isFinish, so checking them takes a string comparison, and a value never filled in
 * reads as null.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 飞手（机手）信息
 */
public class FlyerInfo implements Serializable {

    private String id;
    private String name;
    private String gender;
    private String idcard;
    private String phonenumber;
    private String address;
    private String createDate;
    private String uavUserStatus;  //飞手状态（0为已加入）
    private String isFinish;  //任务是否完成（0为已完成）

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getUavUserStatus() {
        return uavUserStatus;
    }

    public String getIsFinish() {
        return isFinish;
    }
}
