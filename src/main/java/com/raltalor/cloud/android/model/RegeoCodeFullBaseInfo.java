/*
 * Holds one reverse-geocoding result: an AddressComponentBaseInfo, a formatted address string and
 * a list of PoiInfo, each stored and returned by reference with no copying. Serializing an
 * instance also serializes the component and every PoiInfo in the list, so those types must be
 * serializable too.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 逆地地理信息，供无人机端的航线记忆专用，主要数据有formatted_address字段（即详细的地址信息）
 */
public class RegeoCodeFullBaseInfo implements Serializable {

    // ================属性======================
    private AddressComponentBaseInfo addressComponent;  // 地址组件
    private String formatted_address;  // 详细的地址信息
    private List<PoiInfo> pois;   // 详细的地理位置信息

    public AddressComponentBaseInfo getAddressComponent() {
        return addressComponent;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public List<PoiInfo> getPois() {
        return pois;
    }

    public void setAddressComponent(AddressComponentBaseInfo addressComponent) {
        this.addressComponent = addressComponent;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public void setPois(List<PoiInfo> pois) {
        this.pois = pois;
    }
}
