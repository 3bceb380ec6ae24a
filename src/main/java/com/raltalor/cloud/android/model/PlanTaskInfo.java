/*
 * Holds the details of one current task: names and codes, crop and drug, planned and actual times,
 * several area values, a boundary text, device and user ids, and route data. Every field is a
 * String kept exactly as set; no getter parses, converts or defaults a value, so any field may be
 * null. The fields relate only by meaning: nothing checks that the planned start comes before the
 * end or that confirmArea fits within planArea. PlanTaskItem wraps one instance under plantask,
 * and because all fields are Strings, a Serializable instance can be written out whole.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 当前任务的详情信息
 */
public class PlanTaskInfo implements Serializable {

    /**
     * The field starts with a capital I; getIsfinish and setIsfinish are its only access path.
     */
    private String Isfinish;  //是否完成
    private String taskcode;  //任务表id
    private String taskname;  //任务名称
    private String area;  //地块名称
    private String plant;  //地块的作物
    private String drug;  //地块的药品
    private String planenddate;  //任务计划的结束时间
    private String planstartdate;  //任务计划的开始时间
    /**
     * id and taskcode are separate fields; per its note, taskcode carries the task table id, so
     * the two need not match.
     */
    private String id;
    private String platformId;
    private String updateUser;  //更新人
    private String createUser;  //创建人
    private String tasknumber;  //作业编号
    private String customerId;  //种植户（机构）id
    /**
     * actionNo is stored apart from tasknumber and taskcode; nothing here derives one from
     * another.
     */
    private String actionNo;  //批次
    /**
     * route and route2 are independent strings with no shared logic.
     */
    private String route;
    private String route2;
    private String createDate;  //任务创建时间
    private String updateDate;  //任务更新时间
    /**
     * taskArea, confirmArea and planArea are three separate strings; no sum or comparison among
     * them is made here.
     */
    private String taskArea;  //作业面积
    /**
     * Kept as one string; this class never splits or validates it, so any consumer must parse the
     * points itself.
     */
    private String boundary;  //坐标点范围：：如 33 12 168 45 38 12…
    private String confirmArea;  //已确认作业面积
    private String planArea;  //计划作业面积
    private String uvaId;  //无人机设备id
    private String earthNo;  //地块编号
    private String uvaUserId;  //服务商用户id
    /**
     * The actual start and end times sit beside the planned planstartdate and planenddate; both
     * pairs are text and may be set independently, so either may be null while the other is
     * filled.
     */
    private String actionStartTime;  //任务开始执行时间
    private String actionEndTime;  //任务完成执行时间
    private String downloadTime;  // 下载时间

    public String getActionEndTime() {
        return actionEndTime;
    }

    public String getActionNo() {
        return actionNo;
    }

    public String getActionStartTime() {
        return actionStartTime;
    }

    public String getArea() {
        return area;
    }

    public String getBoundary() {
        return boundary;
    }

    public String getConfirmArea() {
        return confirmArea;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDownloadTime() {
        return downloadTime;
    }

    public String getDrug() {
        return drug;
    }

    public String getEarthNo() {
        return earthNo;
    }

    public String getId() {
        return id;
    }

    public String getIsfinish() {
        return Isfinish;
    }

    public String getPlanArea() {
        return planArea;
    }

    public String getPlanenddate() {
        return planenddate;
    }

    public String getPlanstartdate() {
        return planstartdate;
    }

    public String getPlant() {
        return plant;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getRoute() {
        return route;
    }

    public String getRoute2() {
        return route2;
    }

    public String getTaskArea() {
        return taskArea;
    }

    public String getTaskcode() {
        return taskcode;
    }

    public String getTaskname() {
        return taskname;
    }

    public String getTasknumber() {
        return tasknumber;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUvaId() {
        return uvaId;
    }

    public String getUvaUserId() {
        return uvaUserId;
    }

    public void setActionEndTime(String actionEndTime) {
        this.actionEndTime = actionEndTime;
    }

    public void setActionNo(String actionNo) {
        this.actionNo = actionNo;
    }

    public void setActionStartTime(String actionStartTime) {
        this.actionStartTime = actionStartTime;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBoundary(String boundary) {
        this.boundary = boundary;
    }

    public void setConfirmArea(String confirmArea) {
        this.confirmArea = confirmArea;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDownloadTime(String downloadTime) {
        this.downloadTime = downloadTime;
    }

    public void setDrug(String drug) {
        this.drug = drug;
    }

    public void setEarthNo(String earthNo) {
        this.earthNo = earthNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsfinish(String isfinish) {
        // The parameter isfinish differs from the field Isfinish only in case, so this bare
        // assignment reaches the field; giving the parameter the field's exact name would make it
        // shadow the field and require this.
        Isfinish = isfinish;
    }

    public void setPlanArea(String planArea) {
        this.planArea = planArea;
    }

    public void setPlanenddate(String planenddate) {
        this.planenddate = planenddate;
    }

    public void setPlanstartdate(String planstartdate) {
        this.planstartdate = planstartdate;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setRoute2(String route2) {
        this.route2 = route2;
    }

    public void setTaskArea(String taskArea) {
        this.taskArea = taskArea;
    }

    public void setTaskcode(String taskcode) {
        this.taskcode = taskcode;
    }

    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    public void setTasknumber(String tasknumber) {
        this.tasknumber = tasknumber;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUvaId(String uvaId) {
        this.uvaId = uvaId;
    }

    public void setUvaUserId(String uvaUserId) {
        this.uvaUserId = uvaUserId;
    }
}
