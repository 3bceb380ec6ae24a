/*
 * Holds one evaluation as Strings: a creation date, three evaluation values, an organization name,
 * a remark and a user name. Each getter and setter only reads or writes its field, so values keep
 * whatever textual form they were given and unset fields read as null.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 评价信息
 */
public class EvaluationInfo implements Serializable {

    /**
     * The date is kept as text, with no parsing or format check.
     */
    private String createDate;
    private String evaluationDruggist;   //评价飞手
    private String evaluationOrder;   //评价订单
    private String evaluationOrg;   //评价服务站
    /**
     * This is a separate name string; it is not derived from evaluationOrg, and setting one leaves
     * the other unchanged.
     */
    private String organizationName;
    private String remark;
    private String userName;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Returns the raw text given to the setter, or null when none was given.
     */
    public String getEvaluationDruggist() {
        return evaluationDruggist;
    }

    public void setEvaluationDruggist(String evaluationDruggist) {
        this.evaluationDruggist = evaluationDruggist;
    }

    public String getEvaluationOrder() {
        return evaluationOrder;
    }

    public void setEvaluationOrder(String evaluationOrder) {
        this.evaluationOrder = evaluationOrder;
    }

    public String getEvaluationOrg() {
        return evaluationOrg;
    }

    public void setEvaluationOrg(String evaluationOrg) {
        this.evaluationOrg = evaluationOrg;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
