/*
 * Holds one device record as plain Strings, read and written through paired getters and setters.
 * Nothing is parsed, checked or defaulted, so a field that was never set reads back as null and
 * every value comes back exactly as it was stored.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 设备信息
 */
public class EquipInfo implements Serializable {

    /**
     * Every field in this class is a String, including the date, the version and the upgrade flag,
     * so callers parse or compare the values themselves.
     */
    private String boxBigType;
    private String boxname;
    private String boxno;
    /**
     * The date stays as text, and no format is enforced here.
     */
    private String createDate;
    private String id;

    /**
     * These accessors sit between the field declarations, which has no effect: no field has an
     * initializer, so declaration order changes nothing.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * These are declared after the id accessors; Java allows members in any order within a class
     * body.
     */
    private String lastlogindate;
    private String organizationname;
    private String softwareVersion;
    private String spray;
    private String type;
    private String uavNumber;
    private String uavUserName;

    /**
     * The upgrade flag is a String rather than a Boolean, so there is no unboxing risk, but
     * callers must compare its text themselves.
     */
    private String isUpgrade;

    public String getBoxBigType() {
        return boxBigType;
    }

    public void setBoxBigType(String boxBigType) {
        this.boxBigType = boxBigType;
    }

    public String getBoxname() {
        return boxname;
    }

    public void setBoxname(String boxname) {
        this.boxname = boxname;
    }

    public String getBoxno() {
        return boxno;
    }

    public void setBoxno(String boxno) {
        this.boxno = boxno;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }


    public String getLastlogindate() {
        return lastlogindate;
    }

    public void setLastlogindate(String lastlogindate) {
        this.lastlogindate = lastlogindate;
    }

    public String getOrganizationname() {
        return organizationname;
    }

    public void setOrganizationname(String organizationname) {
        this.organizationname = organizationname;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getSpray() {
        return spray;
    }

    public void setSpray(String spray) {
        this.spray = spray;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUavNumber() {
        return uavNumber;
    }

    public void setUavNumber(String uavNumber) {
        this.uavNumber = uavNumber;
    }

    public String getUavUserName() {
        return uavUserName;
    }

    public void setUavUserName(String uavUserName) {
        this.uavUserName = uavUserName;
    }

    /**
     * Returns the stored text unchanged, or null when setIsUpgrade was not called.
     */
    public String getIsUpgrade() {
        return isUpgrade;
    }

    public void setIsUpgrade(String isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

}
