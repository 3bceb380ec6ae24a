/*
 * Serializable record of one complaint: who filed it, its text, date and organization, the reply,
 * and whether it was accepted.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

public class ComplaintInfo implements Serializable{

    /**
     * userName and remark are plain text with no length or null checks.
     */
    private String userName;
    private String remark;
    /**
     * The date is kept as text with no parsing or format check.
     */
    private String createDate;
    private String organizationName;//单位
    private String feedBack;//回复
    /**
     * The accepted state is a String, not a boolean; no values for it are defined here.
     */
    private String isAccept;//受理

    public String getIsAccept() {
        return isAccept;
    }

    public void setIsAccept(String isAccept)
    {
        this.isAccept = isAccept;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getFeedBack() {
        return feedBack;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserName() {
        return userName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }


    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
