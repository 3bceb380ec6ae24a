/*
 * Describes one land plot. It holds creator details, a name, two area strings, picture and
 * position strings, a remark, a grower phone number, an id in gId, and the plot outline as a list
 * of XYZPoint. Every value is stored exactly as set and returned unchanged, so unset fields,
 * including geom, read as null.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 地块信息
 */
public class LandInfo implements Serializable {

    private String createDate;
    private String createUser;
    private String createUserId;
    /**
     * geographicalArea and plotArea are separate strings; neither is computed from the other or
     * from geom.
     */
    private String geographicalArea;
    /**
     * The outline list is held by reference, so changes to the list passed to setGeom are visible
     * through getGeom.
     */
    private List<XYZPoint> geom;
    private String imgUrlTop;
    private String plotArea;
    private String plotName;
    private String plotPicture;
    private String plotPosition;
    private String remark;
    private String farmTel;  //种植户电话

    /**
     * The accessors keep the field's lowercase g, as getgId rather than getGId. Renaming them
     * would change the property name seen by JavaBeans introspection.
     */
    private String gId;

    public String getgId() {
        return gId;
    }

    public void setgId(String gId) {
        this.gId = gId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getGeographicalArea() {
        return geographicalArea;
    }

    public void setGeographicalArea(String geographicalArea) {
        this.geographicalArea = geographicalArea;
    }

    /**
     * Returns the stored list itself, not a copy, or null when no outline was set.
     */
    public List<XYZPoint> getGeom() {
        return geom;
    }

    public void setGeom(List<XYZPoint> geom) {
        this.geom = geom;
    }

    public String getImgUrlTop() {
        return imgUrlTop;
    }

    public void setImgUrlTop(String imgUrlTop) {
        this.imgUrlTop = imgUrlTop;
    }

    public String getPlotArea() {
        return plotArea;
    }

    public void setPlotArea(String plotArea) {
        this.plotArea = plotArea;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getPlotPicture() {
        return plotPicture;
    }

    public void setPlotPicture(String plotPicture) {
        this.plotPicture = plotPicture;
    }

    public String getPlotPosition() {
        return plotPosition;
    }

    public void setPlotPosition(String plotPosition) {
        this.plotPosition = plotPosition;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The phone number stays free text, with no format check.
     */
    public String getFarmTel() {
        return farmTel;
    }

    public void setFarmTel(String farmTel) {
        this.farmTel = farmTel;
    }

}
