/*
 * Holds the basic fields of one order: plant, plot, cycle, status flags, dates, user nickname and
 * image or page links, all as strings. Setters store values unchecked and getters return them
 * unchanged, so any field never set reads back as null; unlike the flight record classes, no
 * getter supplies a default.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 订单基本信息
 */

public class OrderBaseInfo implements Serializable {
    /**
     * createDate and startTime are kept as raw strings; no format is enforced, so any parsing or
     * sorting by date happens in calling code.
     */
    private String createDate;
    private String cycleName;
    private String homeworkCycle;
    private String imgUrlTop;
    private String isBuyType;
    /**
     * isBuyType, isFinish and isSendOrder are flags held as strings rather than booleans, so
     * callers compare string values and must allow for null.
     */
    private String isFinish;
    private String isSendOrder;
    private String nickName;
    /**
     * orderStatus and taskStatus are separate string fields; setting one does not change the
     * other.
     */
    private String orderStatus;
    private String plantName;
    /**
     * plantOrderId and plantOrderNum are distinct fields; plantOrderId shares its name with a
     * field in the flight history record.
     */
    private String plantOrderId;
    private String plantOrderNum;
    /**
     * plotArea is a string, not a number, so arithmetic on it needs a parse that can fail on null
     * or non-numeric text.
     */
    private String plotArea;
    private String plotPosition;
    private String startTime;
    private String taskStatus;
    private String url;

    public String getCreateDate() {
        return createDate;
    }

    public String getCycleName() {
        return cycleName;
    }

    public String getHomeworkCycle() {
        return homeworkCycle;
    }

    public String getImgUrlTop() {
        return imgUrlTop;
    }

    public String getIsBuyType() {
        return isBuyType;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public String getIsSendOrder() {
        return isSendOrder;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPlantName() {
        return plantName;
    }

    public String getPlantOrderId() {
        return plantOrderId;
    }

    public String getPlantOrderNum() {
        return plantOrderNum;
    }

    public String getPlotArea() {
        return plotArea;
    }

    public String getPlotPosition() {
        return plotPosition;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getUrl() {
        return url;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCycleName(String cycleName) {
        this.cycleName = cycleName;
    }

    public void setHomeworkCycle(String homeworkCycle) {
        this.homeworkCycle = homeworkCycle;
    }

    public void setImgUrlTop(String imgUrlTop) {
        this.imgUrlTop = imgUrlTop;
    }

    public void setIsBuyType(String isBuyType) {
        this.isBuyType = isBuyType;
    }

    public void setIsFinish(String isFinish) {
        this.isFinish = isFinish;
    }

    public void setIsSendOrder(String isSendOrder) {
        this.isSendOrder = isSendOrder;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public void setPlantOrderId(String plantOrderId) {
        this.plantOrderId = plantOrderId;
    }

    public void setPlantOrderNum(String plantOrderNum) {
        this.plantOrderNum = plantOrderNum;
    }

    public void setPlotArea(String plotArea) {
        this.plotArea = plotArea;
    }

    public void setPlotPosition(String plotPosition) {
        this.plotPosition = plotPosition;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
