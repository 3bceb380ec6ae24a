/*
 * Pairs an osmdroid GeoPoint with a selection flag held in a boxed Boolean. The flag starts as
 * null, so unboxing getSelect() into a boolean before setSelect has stored a value throws
 * NullPointerException.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

import org.osmdroid.util.GeoPoint;

/**
 * 控制点
 */

public class GeoControlPointInfo implements Serializable {
    /**
     * 点位
     */
    private GeoPoint point;
    /**
     * 是否被选中
     */
    private Boolean isSelect;

    public void setPoint(GeoPoint point) {
        this.point = point;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public GeoPoint getPoint() {
        return point;
    }

    public Boolean getSelect() {
        return isSelect;
    }
}
