/*
 * Describes the UAV currently being watched: identity, box, organisation, flight times, speed,
 * height, spray, area and voltage, all kept as strings. Setters store values without checks. Most
 * getters swap a stored null for a display default at read time, so the field itself stays null
 * and the default is produced again on every call. Callers that parse numbers must still handle
 * empty strings.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 职责描述：当前飞机
 */

public class MonitorNowUavInfo implements Serializable {
    private String areaspray;
    private String avgspeed;
    private String boxBigType;
    private String boxType;
    private String boxname;
    private String boxno;
    private String endDate;
    private String flydate;
    private String height;
    private String organizationname;
    private String speed;
    private String spray;
    private String startDate;
    private String totalArea;
    private String totalAreas;
    private String totalLine;
    private String totaltraffic;
    private String uavnumber;
    private String uavuser;
    private String voltage;
    private String voltageFlag;
    private String workDate;

    /**
     * Returns an empty string instead of null; the same empty-string default applies to most text
     * getters below, such as avgspeed, boxType, the dates, height, speed and spray.
     */
    public String getAreaspray() {
        return areaspray == null ? "" : areaspray;
    }

    public String getAvgspeed() {
        return avgspeed == null ? "" : avgspeed;
    }

    /**
     * No null default here: an unset boxBigType reads back as null, so callers must check before
     * using it.
     */
    public String getBoxBigType() {
        return boxBigType;
    }

    public String getBoxType() {
        return boxType == null ? "" : boxType;
    }

    public String getBoxname() {
        return boxname == null ? "" : boxname;
    }

    public String getBoxno() {
        return boxno == null ? "" : boxno;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    public String getFlydate() {
        return flydate == null ? "" : flydate;
    }

    public String getHeight() {
        return height == null ? "" : height;
    }

    public String getOrganizationname() {
        return organizationname == null ? "" : organizationname;
    }

    public String getSpeed() {
        return speed == null ? "" : speed;
    }

    public String getSpray() {
        return spray == null ? "" : spray;
    }

    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }

    /**
     * Defaults to "0" rather than "", so a missing total area can still be parsed as a number; for
     * example, a record with no totalArea returns "0", which parses to 0.
     */
    public String getTotalArea() {
        return totalArea == null ? "0" : totalArea;
    }

    /**
     * Same "0" default as getTotalArea, but for the separate totalAreas field; the two fields are
     * set and read independently.
     */
    public String getTotalAreas() {
        return totalAreas == null ? "0" : totalAreas;
    }

    /**
     * totalLine defaults to an empty string, not "0", unlike the two area totals.
     */
    public String getTotalLine() {
        return totalLine == null ? "" : totalLine;
    }

    public String getTotaltraffic() {
        return totaltraffic == null ? "" : totaltraffic;
    }

    /**
     * uavnumber, uavuser, voltage and voltageFlag have no default, so these four getters may
     * return null.
     */
    public String getUavnumber() {
        return uavnumber;
    }

    public String getUavuser() {
        return uavuser;
    }

    public String getVoltage() {
        return voltage;
    }

    public String getVoltageFlag() {
        return voltageFlag;
    }

    public String getWorkDate() {
        // workDate also falls back to an empty string when unset.
        return workDate == null ? "" : workDate;
    }

    /**
     * Setters accept null; passing null makes the matching getter return its default again on the
     * next read.
     */
    public void setAreaspray(String areaspray) {
        this.areaspray = areaspray;
    }

    public void setAvgspeed(String avgspeed) {
        this.avgspeed = avgspeed;
    }

    public void setBoxBigType(String boxBigType) {
        this.boxBigType = boxBigType;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public void setBoxname(String boxname) {
        this.boxname = boxname;
    }

    public void setBoxno(String boxno) {
        this.boxno = boxno;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFlydate(String flydate) {
        this.flydate = flydate;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setOrganizationname(String organizationname) {
        this.organizationname = organizationname;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setSpray(String spray) {
        this.spray = spray;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTotalArea(String totalArea) {
        this.totalArea = totalArea;
    }

    public void setTotalAreas(String totalAreas) {
        this.totalAreas = totalAreas;
    }

    public void setTotalLine(String totalLine) {
        this.totalLine = totalLine;
    }

    public void setTotaltraffic(String totaltraffic) {
        this.totaltraffic = totaltraffic;
    }

    public void setUavnumber(String uavnumber) {
        this.uavnumber = uavnumber;
    }

    public void setUavuser(String uavuser) {
        this.uavuser = uavuser;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public void setVoltageFlag(String voltageFlag) {
        this.voltageFlag = voltageFlag;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }
}
