/*
 * Organisation found by a phone-number lookup: its name, ID card number and phone, readable
 * through getters.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 按手机号查询到的机构（飞防队）信息
 */
public class OrgQueryInfo implements Serializable {

    private String name;
    private String idCard;
    private String phoneNumber;

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
