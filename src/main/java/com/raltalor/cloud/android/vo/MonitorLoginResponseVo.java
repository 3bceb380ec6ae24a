/*
 * Login response: a success code, its description and the returned user list. result stays null
 * when the reply carries none, so check resCode before reading it.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.UserInfoList;
import java.io.Serializable;

/**
 * 登录返回结果
 */
public class MonitorLoginResponseVo implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private UserInfoList result;

    public String getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public UserInfoList getResult() {
        return result;
    }
}
