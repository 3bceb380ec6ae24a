/*
 * Holds one order summary in eleven String fields, written through plain setters. Every getter
 * except getBranchOfficeName turns a null field into an empty string, so callers can put those
 * values into text without a null check. branchOfficeName is returned as stored and can therefore
 * be null.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 飞手订单基本信息
 */

public class FlyerOrderBaseInfo implements Serializable {

    /**
     * Amounts, areas, times and states are all Strings, and none of them is parsed or validated
     * here.
     */
    private String createDate;
    private String orderId;
    private String orderNO;
    private String orderState;
    private String paymentAmount;
    private String serviceStationName;
    private String totalArea;
    private String uavNO;
    private String uavUser;
    private String taskStartTime;
    private String branchOfficeName;
     /**
      * Uses the null-to-empty pattern shared by the other getters: an unset createDate reads as ""
      * rather than null.
      */
     public String getCreateDate() {
        return createDate==null?"":createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getOrderId() {
        return orderId==null?"":orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNO() {
        return orderNO==null?"":orderNO;
    }

    public void setOrderNO(String orderNO) {
        this.orderNO = orderNO;
    }

    public String getOrderState() {
        return orderState==null?"":orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    /**
     * Gives "" when the amount is unset, so a numeric parse such as Double.parseDouble on the
     * result throws NumberFormatException unless the caller checks for empty first.
     */
    public String getPaymentAmount() {
        return paymentAmount==null?"":paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getServiceStationName() {
        return serviceStationName==null?"":serviceStationName;
    }

    public void setServiceStationName(String serviceStationName) {
        this.serviceStationName = serviceStationName;
    }

    /**
     * Like the amount, an unset area comes back as "", so a caller must test for empty before
     * converting it to a number.
     */
    public String getTotalArea() {
        return totalArea==null?"":totalArea;
    }

    public void setTotalArea(String totalArea) {
        this.totalArea = totalArea;
    }

    public String getUavNO() {
        return uavNO==null?"":uavNO;
    }

    public void setUavNO(String uavNO) {
        this.uavNO = uavNO;
    }

    public String getUavUser() {
        return uavUser==null?"":uavUser;
    }

    public void setUavUser(String uavUser) {
        this.uavUser = uavUser;
    }

    /**
     * The setter comes before its getter here; order within the class has no effect.
     */
    public void setTaskStartTime(String taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    public String getTaskStartTime() {
        return taskStartTime==null?"":taskStartTime;
    }

    public void setBranchOfficeName(String branchOfficeName) {
        this.branchOfficeName = branchOfficeName;
    }

    /**
     * This getter has no null-to-empty substitution, so it returns null when setBranchOfficeName
     * was not called or was given null.
     */
    public String getBranchOfficeName() {
        return branchOfficeName;
    }
}
