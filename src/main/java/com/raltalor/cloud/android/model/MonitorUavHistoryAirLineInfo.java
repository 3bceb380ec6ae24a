/*
 * Holds one historical flight record: place, weather, box and UAV identity, organisation, timing,
 * route length, spray and area totals, all as strings. Getters replace a stored null with a
 * per-field default chosen by kind: empty text, "0" for numeric totals, "00:00:00" for start and
 * end times, and a zero value written with 时/分/秒 units for freetime and workdate. Nine getters
 * have no default and can return null.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 职责描述：飞行历史
 */

public class MonitorUavHistoryAirLineInfo implements Serializable {
    private String address;
    private String areaspray;
    private String averagespeed;
    private String boxBigType;
    private String boxBigTypeIndex;
    private String boxTypeIndex;
    private String boxname;
    private String boxno;
    private String boxtype;
    private String enddate;
    private String filepath;
    private String flights;
    private String flydate;
    private String freetime;
    private String id;
    private String organizationname;
    private String plantOrderId;
    private String routelength;
    private String spray;
    private String startdate;
    private String temperature;
    private String totalarea;
    private String totalareay;
    private String totaltraffic;
    private String uavnumber;
    private String uavuser;
    private String weather;
    private String windDirection;
    private String windPower;
    private String workdate;


    /**
     * address, boxname, boxno, filepath, organizationname, spray, temperature, weather,
     * windDirection and windPower all fall back to an empty string.
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    /**
     * Numeric fields default to "0" so they can be parsed or summed without a null check;
     * areaspray, averagespeed, flights, routelength, totalarea, totalareay and totaltraffic follow
     * this rule.
     */
    public String getAreaspray() {
        return areaspray == null ? "0" : areaspray;
    }

    public String getAveragespeed() {
        return averagespeed == null ? "0" : averagespeed;
    }

    /**
     * boxBigType, boxBigTypeIndex, boxTypeIndex and boxtype have no default and return null when
     * unset.
     */
    public String getBoxBigType() {
        return boxBigType;
    }

    public String getBoxBigTypeIndex() {
        return boxBigTypeIndex;
    }

    public String getBoxTypeIndex() {
        return boxTypeIndex;
    }

    public String getBoxname() {
        return boxname == null ? "" : boxname;
    }

    public String getBoxno() {
        return boxno == null ? "" : boxno;
    }

    public String getBoxtype() {
        return boxtype;
    }

    /**
     * Unset start and end times read as "00:00:00"; for example, a record built with only
     * setStartdate("08:30:00") returns "08:30:00" from getStartdate and "00:00:00" from
     * getEnddate.
     */
    public String getEnddate() {
        return enddate == null ? "00:00:00" : enddate;
    }

    public String getFilepath() {
        return filepath == null ? "" : filepath;
    }

    public String getFlights() {
        return flights == null ? "0" : flights;
    }

    /**
     * flydate has no default and can be null, unlike the start and end times.
     */
    public String getFlydate() {
        return flydate;
    }

    /**
     * freetime and workdate share the 时/分/秒 zero default, not the colon form used by startdate and
     * enddate, so code comparing or parsing these values must handle both formats.
     */
    public String getFreetime() {
        return freetime == null ? "00时00分00秒" : freetime;
    }

    /**
     * id and plantOrderId return null when unset; code that uses them as keys must check first.
     */
    public String getId() {
        return id;
    }

    public String getOrganizationname() {
        return organizationname == null ? "" : organizationname;
    }

    public String getPlantOrderId() {
        return plantOrderId;
    }

    public String getRoutelength() {
        return routelength == null ? "0" : routelength;
    }

    public String getSpray() {
        return spray == null ? "" : spray;
    }

    public String getStartdate() {
        return startdate == null ? "00:00:00" : startdate;
    }

    public String getTemperature() {
        return temperature == null ? "" : temperature;
    }

    public String getTotalarea() {
        return totalarea == null ? "0" : totalarea;
    }

    public String getTotalareay() {
        return totalareay == null ? "0" : totalareay;
    }

    public String getTotaltraffic() {
        return totaltraffic == null ? "0" : totaltraffic;
    }

    /**
     * uavnumber and uavuser have no default and may be null.
     */
    public String getUavnumber() {
        return uavnumber;
    }

    public String getUavuser() {
        return uavuser;
    }

    public String getWeather() {
        return weather == null ? "" : weather;
    }

    public String getWindDirection() {
        return windDirection == null ? "" : windDirection;
    }

    public String getWindPower() {
        return windPower == null ? "" : windPower;
    }

    public String getWorkdate() {
        return workdate == null ? "00时00分00秒" : workdate;
    }

    /**
     * Setters store values as given without checks; storing null brings back the getter's default
     * on the next read.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaspray(String areaspray) {
        this.areaspray = areaspray;
    }

    public void setAveragespeed(String averagespeed) {
        this.averagespeed = averagespeed;
    }

    public void setBoxBigType(String boxBigType) {
        this.boxBigType = boxBigType;
    }

    public void setBoxBigTypeIndex(String boxBigTypeIndex) {
        this.boxBigTypeIndex = boxBigTypeIndex;
    }

    public void setBoxTypeIndex(String boxTypeIndex) {
        this.boxTypeIndex = boxTypeIndex;
    }

    public void setBoxname(String boxname) {
        this.boxname = boxname;
    }

    public void setBoxno(String boxno) {
        this.boxno = boxno;
    }

    public void setBoxtype(String boxtype) {
        this.boxtype = boxtype;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setFlights(String flights) {
        this.flights = flights;
    }

    public void setFlydate(String flydate) {
        this.flydate = flydate;
    }

    public void setFreetime(String freetime) {
        this.freetime = freetime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrganizationname(String organizationname) {
        this.organizationname = organizationname;
    }

    public void setPlantOrderId(String plantOrderId) {
        this.plantOrderId = plantOrderId;
    }

    public void setRoutelength(String routelength) {
        this.routelength = routelength;
    }

    public void setSpray(String spray) {
        this.spray = spray;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTotalarea(String totalarea) {
        this.totalarea = totalarea;
    }

    public void setTotalareay(String totalareay) {
        this.totalareay = totalareay;
    }

    public void setTotaltraffic(String totaltraffic) {
        this.totaltraffic = totaltraffic;
    }

    /**
     * This setter writes organizationname, the same field as setOrganizationname, so whichever of
     * the two runs last decides what getOrganizationname returns.
     */
    public void setUAVUSERNAME(String organizationname) {
        this.organizationname = organizationname;
    }

    public void setUavnumber(String uavnumber) {
        this.uavnumber = uavnumber;
    }

    public void setUavuser(String uavuser) {
        this.uavuser = uavuser;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindPower(String windPower) {
        this.windPower = windPower;
    }

    public void setWorkdate(String workdate) {
        this.workdate = workdate;
    }
}
