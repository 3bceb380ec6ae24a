/*
 * Holds a reverse-geocoding result with only an AddressComponentInfo and the formatted address,
 * and no PoiInfo list. The component is kept by reference and must itself be serializable for an
 * instance to serialize.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 逆地地理信息
 */
public class RegeoCodeInfo implements Serializable {

    // ================属性======================
    private AddressComponentInfo addressComponent;  // 地址组件
    private String formatted_address;  // 详细的地址信息

    public AddressComponentInfo getAddressComponent() {
        return addressComponent;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public void setAddressComponent(AddressComponentInfo addressComponent) {
        this.addressComponent = addressComponent;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

}
