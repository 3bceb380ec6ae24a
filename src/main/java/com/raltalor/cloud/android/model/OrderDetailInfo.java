/*
 * Holds one work order's details as the app receives and shows them: unit prices, execution and
 * payment status, yes/no option flags, crop and plot data, and a list of LandInfo plots. Every
 * scalar is kept as a String, so numbers, dates and flags arrive and leave unparsed, and each
 * field is null until its setter runs. Access is plain get and set with one exception:
 * getAreaProduction hides empty and "0.0" values. The class implements Serializable, so
 * serializing an instance also serializes plotList and every LandInfo inside it, and those
 * elements must be serializable as well.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的工单：：：工单
 */
public class OrderDetailInfo implements Serializable {

    // ===========属性===========
    private String drugXDPrice;  //吸药设备单价
    /**
     * Prices, like every value here, are Strings with no numeric check; a caller must parse them
     * and handle null or non-numeric text itself.
     */
    private String doseXDPrice;  //定量吸药设备单价
    private String drugJDPrice;  //投药设备单价
    private String doseJDPrice;  //环境付费单价
    private String flyCDJPrice;  //超低容量付费单价
    private String flyJDPrice;  //无人机基础付费单价
    private String flyXDPrice;  //无人机付费单价
    private String taskStatus;  //工单执行状态
    private String startTime;  //开始执行时间
    private String phoneNumber;  //飞手电话
    private String nickName;  //飞手姓名
    private String isAppeal;  //执行人员是否申诉
    /**
     * No note or logic defines orderStatus's values; it is stored and returned unchanged,
     * separately from taskStatus, and nothing here keeps the two consistent.
     */
    private String orderStatus;
    /**
     * The is* fields hold flag codes as text; this class never compares them, so "1", "2" or any
     * other string is stored as given and a caller must check for the codes it expects.
     */
    private String isTransitions;  //是否存在转单
    private String isDiet;  //服务商是否退款
    private String isAccommodation;  //服务商是否需要补偿
    private String isZTDose;  //是否飞机喷雾
    private String isWater;  //飞手是否自带有水
    private String isHelper;  //是否需要助理
    private String isElectric;  //是否自带电源
    private String isBuyType;  //飞手是否自带药品
    private String isQrCode;  //服务商是否需要二维码
    private String isPositionFile;  // 是否需要矩位文件(1为是，2为否)
    private String machineryType;  //无人机型号
    /**
     * plotArea is returned raw, unlike areaProduction below, so an empty or "0.0" plotArea still
     * reaches callers.
     */
    private String plotArea;  //地块面积
    private String areaProduction;  //地块亩产
    private String varieties;  //作物品种
    private String landScape;  //地形
    /**
     * A count kept as text; "" and null are possible and are not turned into zero.
     */
    private String organizationCount;  //成功租赁组织机构数量
    private String remark;  //订单备注
    private String sowingDate;  //播种日期
    private String plantName;  //作物名称
    private String plantOrderId;  //种植户所选工单id
    private String plantOrderNum;  //种植户工单编号
    private String organizationId;  //要抢单的服务商Id
    /**
     * Dates such as createDate, startTime and sowingDate are kept as text in whatever format they
     * are set; no parsing or ordering check happens here.
     */
    private String createDate;  //订单创建时间
    private String isPayment;  //是否付款（1：已付款，2：未付款）
    private String isEvaluation;  //是否评价（1：已评价，2：未评价）
    /**
     * No arithmetic here combines discountAmount with the prices; any total must be computed by
     * the caller.
     */
    private String discountAmount;  //优惠金额

    /**
     * Null until setPlotList runs; an empty list and a null list are different states that the
     * caller must both handle.
     */
    private ArrayList<LandInfo> plotList;  //地块信息集合

    private String cycleName; // 周期名称
    /**
     * Stored and returned without any link to cycleName; the two are set independently.
     */
    private String homeworkCycle;
    /**
     * Per these notes, isPurchase uses 0 for done while isPayment and isEvaluation use 1 for done,
     * so code that reads several flags must not assume one convention.
     */
    private String isPurchase;  //是否采购药剂（0：已采购，1：未采购）


    // 面积产量为空或"0.0"时返回空字符串
    public String getAreaProduction() {
        // Null is folded into the same empty result as blank input, so callers never get null from
        // this getter.
        if (areaProduction == null) {
            return "";
        } else {
            // Only the exact texts "" and "0.0" are blanked; "0", "0.00" or " " pass through.
            // Example: "0.0" gives "", "0" gives "0", and "350.5" gives "350.5".
            if ("".equals(areaProduction) || "0.0".equals(areaProduction)) {
                return "";
            }
        }
        return areaProduction;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Stores the raw value, so the field itself may hold null or "0.0"; only the getter normalizes
     * it.
     */
    public void setAreaProduction(String areaProduction) {
        this.areaProduction = areaProduction;
    }

    public String getCycleName() {
        return cycleName;
    }

    public String getDrugXDPrice() {
        return drugXDPrice;
    }

    public String getDoseXDPrice() {
        return doseXDPrice;
    }

    public String getDrugJDPrice() {
        return drugJDPrice;
    }

    public String getDoseJDPrice() {
        return doseJDPrice;
    }

    public String getFlyCDJPrice() {
        return flyCDJPrice;
    }

    public String getFlyJDPrice() {
        return flyJDPrice;
    }

    public String getFlyXDPrice() {
        return flyXDPrice;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIsAppeal() {
        return isAppeal;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getIsTransitions() {
        return isTransitions;
    }

    public String getIsDiet() {
        return isDiet;
    }

    public String getIsAccommodation() {
        return isAccommodation;
    }

    public String getIsZTDose() {
        return isZTDose;
    }

    public String getIsWater() {
        return isWater;
    }

    public String getIsHelper() {
        return isHelper;
    }

    public String getIsElectric() {
        return isElectric;
    }

    public String getIsBuyType() {
        return isBuyType;
    }

    public String getIsQrCode() {
        return isQrCode;
    }

    public String getIsPositionFile() {
        return isPositionFile;
    }

    public String getMachineryType() {
        return machineryType;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it or removing from it changes this
     * order.
     */
    public ArrayList<LandInfo> getPlotList() {
        return plotList;
    }

    public String getPlotArea() {
        return plotArea;
    }

    public String getVarieties() {
        return varieties;
    }

    public String getLandScape() {
        return landScape;
    }

    public String getOrganizationCount() {
        return organizationCount;
    }

    public String getRemark() {
        return remark;
    }

    public String getSowingDate() {
        return sowingDate;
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

    public String getIsEvaluation() {
        return isEvaluation;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getHomeworkCycle() {
        return homeworkCycle;
    }

    public String getIsPayment() {
        return isPayment;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setDrugXDPrice(String drugXDPrice) {
        this.drugXDPrice = drugXDPrice;
    }

    public void setDoseXDPrice(String doseXDPrice) {
        this.doseXDPrice = doseXDPrice;
    }

    public void setDrugJDPrice(String drugJDPrice) {
        this.drugJDPrice = drugJDPrice;
    }

    public void setDoseJDPrice(String doseJDPrice) {
        this.doseJDPrice = doseJDPrice;
    }

    public void setFlyCDJPrice(String flyCDJPrice) {
        this.flyCDJPrice = flyCDJPrice;
    }

    public void setFlyJDPrice(String flyJDPrice) {
        this.flyJDPrice = flyJDPrice;
    }

    public void setFlyXDPrice(String flyXDPrice) {
        this.flyXDPrice = flyXDPrice;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setIsAppeal(String isAppeal) {
        this.isAppeal = isAppeal;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setIsTransitions(String isTransitions) {
        this.isTransitions = isTransitions;
    }

    public void setIsDiet(String isDiet) {
        this.isDiet = isDiet;
    }

    public void setIsAccommodation(String isAccommodation) {
        this.isAccommodation = isAccommodation;
    }

    public void setIsZTDose(String isZTDose) {
        this.isZTDose = isZTDose;
    }

    public void setIsWater(String isWater) {
        this.isWater = isWater;
    }

    public void setIsHelper(String isHelper) {
        this.isHelper = isHelper;
    }

    public void setIsElectric(String isElectric) {
        this.isElectric = isElectric;
    }

    public void setIsBuyType(String isBuyType) {
        this.isBuyType = isBuyType;
    }

    public void setIsQrCode(String isQrCode) {
        this.isQrCode = isQrCode;
    }

    public void setIsPositionFile(String isPositionFile) {
        this.isPositionFile = isPositionFile;
    }

    public void setMachineryType(String machineryType) {
        this.machineryType = machineryType;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list show through getPlotList.
     */
    public void setPlotList(ArrayList<LandInfo> plotList) {
        this.plotList = plotList;
    }

    public void setPlotArea(String plotArea) {
        this.plotArea = plotArea;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    public void setLandScape(String landScape) {
        this.landScape = landScape;
    }

    public void setOrganizationCount(String organizationCount) {
        this.organizationCount = organizationCount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSowingDate(String sowingDate) {
        this.sowingDate = sowingDate;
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

    public void setIsEvaluation(String isEvaluation) {
        this.isEvaluation = isEvaluation;
    }

    public void setIsPayment(String isPayment) {
        this.isPayment = isPayment;
    }

    public void setHomeworkCycle(String homeworkCycle) {
        this.homeworkCycle = homeworkCycle;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setCycleName(String cycleName) {
        this.cycleName = cycleName;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getIsPurchase() {
        return isPurchase;
    }

    public void setIsPurchase(String isPurchase) {
        this.isPurchase = isPurchase;
    }

}
