/*
 * Response listing all devices: a success code, its description and a box list as the result, each
 * null until the parsed reply supplies it.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.BoxInfoList;
import java.io.Serializable;

/**
 * 全部设备返回结果
 */
public class MonitorAllUavListVo implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private BoxInfoList result;

    public String getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public BoxInfoList getResult() {
        return result;
    }
}
