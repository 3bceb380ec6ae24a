/*
 * Reverse-geocoding address component that carries only the district.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 逆地理信息的地址组件
 */
public class AddressComponentInfo implements Serializable {

    private String district;  //区县

    public String getDistrict() {
        return district;
    }
}
