/*
 * Describes one mapping project: String identifiers, names, type and upload values, a nested
 * base-station record and a list of measured objects. Each accessor only stores or returns its
 * field, so the nested record and the list are shared by reference with whoever set them. Any
 * field not set reads as null.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 测绘项目信息
 */
public class MeasureFileInfo implements Serializable{

    /**
     * The scalar fields are all Strings, createDate included, and no format is enforced here.
     */
    private String createDate;
    private String measureType;
    private String projectId;
    private String projectName;
    /**
     * This is a single nested record rather than an id. setStation keeps the passed object itself,
     * so later edits to it show through getStation.
     */
    private BaseStationFileInfo station;
    private String uavUserId;
    private String upLoadType;
    private String platformName;
    private String platformId;
    private String companyId;

    /**
     * The station accessors come before the object field's declaration; member order in a class
     * has no effect.
     */
    public BaseStationFileInfo getStation() {
        return station;
    }

    public void setStation(BaseStationFileInfo station) {
        this.station = station;
    }

    /**
     * 测绘对象集合
     */
    private List<MeasureObjectInfo> object;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getMeasureType() {
        return measureType;
    }

    public void setMeasureType(String measureType) {
        this.measureType = measureType;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getUavUserId() {
        return uavUserId;
    }

    public void setUavUserId(String uavUserId) {
        this.uavUserId = uavUserId;
    }

    /**
     * The upload type is plain text, with no check against a fixed set of values.
     */
    public String getUpLoadType() {
        return upLoadType;
    }

    public void setUpLoadType(String upLoadType) {
        this.upLoadType = upLoadType;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    /**
     * companyId is set independently of platformId and platformName; nothing here keeps them
     * consistent.
     */
    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Returns the same list given to setObject, not a copy, so adding or removing entries through
     * it changes this project's object list.
     */
    public List<MeasureObjectInfo> getObject() {
        return object;
    }

    public void setObject(List<MeasureObjectInfo> object) {
        this.object = object;
    }

}
