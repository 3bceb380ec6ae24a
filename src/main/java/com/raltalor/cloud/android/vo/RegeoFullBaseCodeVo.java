/*
 * Reverse geocoding response: status plus a regeocode typed by the full-base model, kept apart
 * from RegeoFullCodeVo so each reply shape maps to its own class.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.RegeoCodeFullBaseInfo;
import java.io.Serializable;

/**
 * 逆地理编码（含POI，市为空数组）返回结果
 */
public class RegeoFullBaseCodeVo implements Serializable {

    private String status;  //1成功
    private RegeoCodeFullBaseInfo regeocode;

    public String getStatus() {
        return status;
    }

    public RegeoCodeFullBaseInfo getRegeocode() {
        return regeocode;
    }
}
