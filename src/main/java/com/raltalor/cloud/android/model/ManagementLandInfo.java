/*
 * Holds one managed land plot: ids and names for the farmer, platform, company, customer and uav
 * user, a measured area, a gid and the plot outline as an XYZPoint list. Ten of the String getters
 * replace null with an empty string, so callers can display those values without null checks.
 * getGid and getLandData return exactly what was stored, which can be null.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 地块信息
 */
public class ManagementLandInfo implements Serializable {

    /**
     * All twelve fields start as null. Only the getters below with the ==null check shield callers
     * from that.
     */
    private String landId;
    private String farmerName;
    private String measureArea;
    private String platformid;
    private String uavuserid;
    private String uavuserName;
    private String gid;
    private String companyName;
    private String companyid;
    private String platformName;
    private String customerid;
    private ArrayList<XYZPoint> landData;


    /**
     * A null field reads as "", so an unset company name and one explicitly set to "" look the
     * same to callers.
     */
    public String getCompanyName() {
        return companyName==null?"":companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyid() {
        return companyid==null?"":companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getCustomerid() {
        return customerid==null?"":customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getFarmerName() {
        return farmerName==null?"":farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    /**
     * This getter has no null-to-empty substitution, so it returns null when no gid was set.
     */
    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * Returns the stored outline list by reference, so edits through it change this plot. It
     * returns null when setLandData was not called.
     */
    public ArrayList<XYZPoint> getLandData() {
        return landData;
    }

    public void setLandData(ArrayList<XYZPoint> landData) {
        this.landData = landData;
    }

    public String getLandId() {
        return landId==null?"":landId;
    }

    public void setLandId(String landId) {
        this.landId = landId;
    }

    /**
     * An unset area reads as "", so a caller must check for empty before parsing it as a number,
     * or the parse throws NumberFormatException.
     */
    public String getMeasureArea() {
        return measureArea==null?"":measureArea;
    }

    public void setMeasureArea(String measureArea) {
        this.measureArea = measureArea;
    }

    public String getPlatformName() {
        return platformName==null?"":platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformid() {
        return platformid==null?"":platformid;
    }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    public String getUavuserName() {
        return uavuserName==null?"":uavuserName;
    }

    public void setUavuserName(String uavuserName) {
        this.uavuserName = uavuserName;
    }

    public String getUavuserid() {
        return uavuserid==null?"":uavuserid;
    }

    public void setUavuserid(String uavuserid) {
        this.uavuserid = uavuserid;
    }


}
