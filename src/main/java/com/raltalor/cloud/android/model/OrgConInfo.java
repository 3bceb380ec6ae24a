/*
 * Holds one person record on the organization platform: account status, certification details,
 * agreement and order-taking codes, ids and dates, plus a separate flag. All fields are Strings
 * stored and returned unchanged through plain getters and setters, so codes such as uavUserStatus
 * or isAgreed are never checked here, and any field is null until set. Because every field is a
 * String, a Serializable instance can be written out whole.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 机构平台的人员实体数据
 */
public class OrgConInfo implements Serializable {

    // ========属性========
    private String uavUserStatus;  //服务商（飞手）的接单状态1：在单。2接单
    private String uavUserId;  //服务商（飞手）表id
    /**
     * Note the value order: here 1 means not accepted and 2 means accepted, the reverse of a
     * 1-means-yes reading.
     */
    private String isAgreed;  //服务协议（1未接受，2接受）
    private String certificationName;  //飞手认证：：姓名
    private String certificationNumber;  //飞手认证：：身份证号码
    private String remark; //飞手注销：原因
    private String status;  //飞手账号当前状态：（待审核，审核通过）
    /**
     * id and uavUserId are distinct fields; nothing here keeps them equal or related.
     */
    private String id;
    private String organizationid;
    private String phonenNmber;  //飞手手机号
    /**
     * Kept as text with no format check, like createDate.
     */
    private String rejectDate;
    private String createDate;

    // =======属性后的状态值==========
    private String flag;

    // ========get方法====================
    public String getUavUserStatus() {
        return uavUserStatus;
    }

    public String getUavUserId() {
        return uavUserId;
    }

    public String getIsAgreed() {
        return isAgreed;
    }

    public String getCertificationName() {
        return certificationName;
    }

    public String getCertificationNumber() {
        return certificationNumber;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getOrganizationid() {
        return organizationid;
    }

    public String getPhonenNmber() {
        return phonenNmber;
    }

    public String getRejectDate() {
        return rejectDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * flag is set and read only through setFlag and getFlag; no other member here reads or changes
     * it, so its meaning comes entirely from callers.
     */
    public String getFlag() {
        return flag;
    }

    // ==========set方法=============
    public void setUavUserStatus(String uavUserStatus) {
        this.uavUserStatus = uavUserStatus;
    }

    public void setUavUserId(String uavUserId) {
        this.uavUserId = uavUserId;
    }

    public void setIsAgreed(String isAgreed) {
        this.isAgreed = isAgreed;
    }

    public void setCertificationName(String certificationName) {
        this.certificationName = certificationName;
    }

    public void setCertificationNumber(String certificationNumber) {
        this.certificationNumber = certificationNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrganizationid(String organizationid) {
        this.organizationid = organizationid;
    }

    public void setPhonenNmber(String phonenNmber) {
        this.phonenNmber = phonenNmber;
    }

    public void setRejectDate(String rejectDate) {
        this.rejectDate = rejectDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

}
