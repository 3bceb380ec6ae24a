/*
 * Holds a line's concrete osmdroid GeoPoint list together with a landId and a selection flag. The
 * list is kept and returned by reference, so edits made through getPointList change this object's
 * points. The boxed isSelect flag is null until setSelect is called.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;

/**
 * 线路集合
 */

public class GeoLineList implements Serializable {
    /**
     * 线路集合
     */
    private ArrayList<GeoPoint> pointList;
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

    public void setPointList(ArrayList<GeoPoint> pointList) {
        this.pointList = pointList;
    }

    /**
     * Passing null is accepted and restores the unset state, after which unboxing getSelect()
     * throws NullPointerException.
     */
    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public String getLandId() {
        return landId;
    }

    public ArrayList<GeoPoint> getPointList() {
        return pointList;
    }

    public Boolean getSelect() {
        return isSelect;
    }
}
