/*
 * Holds one machine model in five String fields: a creation date, an id, a number, a type and a
 * vendor. Each field has a plain getter and setter with no validation, so an unset field reads
 * back as null.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 机型信息
 */
public class MachineInfo implements Serializable {

    private String createDate;
    private String id;
    /**
     * uavNumber and uavType are independent values, and neither is derived from the other.
     */
    private String uavNumber;
    private String uavType;
    private String vendor;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUavNumber() {
        return uavNumber;
    }

    public void setUavNumber(String uavNumber) {
        this.uavNumber = uavNumber;
    }

    public String getUavType() {
        return uavType;
    }

    public void setUavType(String uavType) {
        this.uavType = uavType;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
