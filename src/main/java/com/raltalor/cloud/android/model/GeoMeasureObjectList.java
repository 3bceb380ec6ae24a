/*
 * Describes one mapped object with its GeoPoint list, an objectId, a boxed selection flag and an
 * objectType string. Every accessor only stores or returns its field, so the list is shared by
 * reference with the caller that set it, and any field not yet set, including the flag, reads as
 * null.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;

/**
 * 测绘对象信息
 */

public class GeoMeasureObjectList implements Serializable {
    /**
     * 测绘对象点位集合
     */
    private ArrayList<GeoPoint> pointList;
    /**
     * 测绘对象ID
     */
    private String objectId;
    /**
     * 是否被选中
     */
    private Boolean isSelect;
    /**
     * 类型 区 线 点
     */
    private String objectType;

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setPointList(ArrayList<GeoPoint> pointList) {
        this.pointList = pointList;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    /**
     * Stored as given; nothing here limits the value to the kinds named in the field comment or
     * rejects null.
     */
    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getObjectId() {
        return objectId;
    }

    public ArrayList<GeoPoint> getPointList() {
        return pointList;
    }

    /**
     * Returns the boxed flag, which can be null; compare with Boolean.TRUE.equals rather than
     * unboxing when the flag may be unset.
     */
    public Boolean getSelect() {
        return isSelect;
    }

    public String getObjectType() {
        return objectType;
    }
}
