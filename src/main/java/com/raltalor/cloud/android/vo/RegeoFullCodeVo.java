/*
 * Reverse geocoding response with points of interest: status plus a regeocode typed by the full
 * model.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.RegeoCodeFullInfo;
import java.io.Serializable;

/**
 * 逆地理编码（含POI）返回结果
 */
public class RegeoFullCodeVo implements Serializable {

    private String status;  //1成功
    private RegeoCodeFullInfo regeocode;

    public String getStatus() {
        return status;
    }

    public RegeoCodeFullInfo getRegeocode() {
        return regeocode;
    }
}
