/*
 * Address component of a reverse-geocoding result with province, city and district as single
 * strings, readable only through getters.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 逆地理信息的地址组件
 */
public class AddressComponentFullInfo implements Serializable {

    private String province;  //省
    private String city;  //市
    private String district;  //区县

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
