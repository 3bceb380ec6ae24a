/*
 * Groups a plot's outline points with its landId and a selection flag. The point list is typed by
 * the osmdroid IGeoPoint interface and stored by reference. isSelect is a boxed Boolean that is
 * null until set, so unboxing it early throws NullPointerException.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.osmdroid.api.IGeoPoint;

/**
 * 地块点位集合及唯一Id
 */

public class GeoLandList implements Serializable {
    /**
     * 点位集合
     */
    private ArrayList<IGeoPoint> pointList;
    /**
     * 地块Id
     */
    private String landId;
    /**
     * 是否被选中
     */
    private Boolean isSelect;

    public void setLandId(String landId) {
        this.landId = landId;
    }

    public void setPointList(ArrayList<IGeoPoint> pointList) {
        this.pointList = pointList;
    }

    /**
     * The setter and getter are named after "select" while the field is isSelect; they write and
     * read that same field.
     */
    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public String getLandId() {
        return landId;
    }

    public ArrayList<IGeoPoint> getPointList() {
        return pointList;
    }

    public Boolean getSelect() {
        return isSelect;
    }
}
