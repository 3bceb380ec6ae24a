/*
 * Holds the outcome code and description returned by registration and password changes, read
 * through getters only.
 */
package com.raltalor.cloud.android.vo;

import java.io.Serializable;

/**
 * 注册、修改密码返回结果
 */
public class ChangePasswordVo implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述

    public String getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }
}
