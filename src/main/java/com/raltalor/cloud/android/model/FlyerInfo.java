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

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUavUserStatus() {
        return uavUserStatus;
    }

    public void setUavUserStatus(String uavUserStatus) {
        this.uavUserStatus = uavUserStatus;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(String isFinish) {
        this.isFinish = isFinish;
    }
}
