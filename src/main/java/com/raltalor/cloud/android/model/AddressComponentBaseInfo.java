/*
 * Address component of a reverse-geocoding result in which the city is a list; as the class note
 * says, a municipality gives an empty city list rather than a name.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 逆地理信息的地址组件，市为空（直辖市）时city返回的是空数组
 */
public class AddressComponentBaseInfo implements Serializable {

    private String province;  //省
    private List<String> city;  //市
    private String district;  //区县

    public String getProvince() {
        return province;
    }

    public List<String> getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
