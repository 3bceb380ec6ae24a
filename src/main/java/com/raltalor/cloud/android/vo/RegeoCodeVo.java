/*
 * Reverse geocoding response: a status string and one regeocode object holding the decoded
 * location.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.RegeoCodeInfo;
import java.io.Serializable;

/**
 * 逆地理编码返回结果
 */
public class RegeoCodeVo implements Serializable {

    private String status;  //1成功
    private RegeoCodeInfo regeocode;

    public String getStatus() {
        return status;
    }

    public RegeoCodeInfo getRegeocode() {
        return regeocode;
    }
}
