/*
 * Holds one reverse-geocoding result with the same shape as RegeoCodeFullBaseInfo, except that the
 * component type is AddressComponentFullInfo. The component, address and PoiInfo list are stored
 * and returned by reference, and serializing an instance requires the component and every list
 * element to be serializable.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 逆地地理信息，主要数据有formatted_address字段（即详细的地址信息）
 */
public class RegeoCodeFullInfo implements Serializable {

    // ================属性======================
    private AddressComponentFullInfo addressComponent;  // 地址组件
    private String formatted_address;  // 详细的地址信息
    private List<PoiInfo> pois;   // 详细的地理位置信息

    public AddressComponentFullInfo getAddressComponent() {
        return addressComponent;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public List<PoiInfo> getPois() {
        return pois;
    }

    public void setAddressComponent(AddressComponentFullInfo addressComponent) {
        this.addressComponent = addressComponent;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public void setPois(List<PoiInfo> pois) {
        this.pois = pois;
    }
}
