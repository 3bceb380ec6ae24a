/*
 * Holds one measurement result as a plain serializable bean: a creation time, upload flag, measure
 * type and project name stored as strings, plus a list of result points. Each getter returns its
 * field as stored, so an unset field reads back as null.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 测量结果
 */
public class MeasureResultInfo implements Serializable {
    private String createTime;
    private String isUpload;
    private String measureType;
    /**
     * Java serialization writes this list together with every point in it, so each element must
     * itself be serializable or writing the object fails.
     */
    private ArrayList<MeasureResultPointInfo> points;
    private String projectName;

    public String getCreateTime() {
        return createTime;
    }

    public String getIsUpload() {
        return isUpload;
    }

    public String getMeasureType() {
        return measureType;
    }

    public ArrayList<MeasureResultPointInfo> getPoints() {
        return points;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }

    public void setMeasureType(String measureType) {
        this.measureType = measureType;
    }

    public void setPoints(ArrayList<MeasureResultPointInfo> points) {
        this.points = points;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

}
