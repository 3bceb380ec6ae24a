/*
 * One flyer's affiliation application with id, name, phone and application time, all strings read
 * through getters; FlyerGKListViewAdapter shows the name, phone and date.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 飞手挂靠申请信息
 */
public class FlyerGKInfo implements Serializable {

    private String id;
    private String name;  //飞手姓名
    private String phoneNumber;  //飞手手机号
    private String createDate;  //申请时间

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCreateDate() {
        return createDate;
    }
}
