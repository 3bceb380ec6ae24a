/*
 * Serializable holder for a route file, pairing its description with its list of waypoints; both
 * are plain fields filled through setters.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 航线文件信息
 */
public class RoutesInfo implements Serializable {

    private RoutesDescriptionInfo description;  //航线描述
    /**
     * The setter stores the caller's list itself, so later changes to that list show here.
     */
    private ArrayList<PointInfo> points;  //航点

    public RoutesDescriptionInfo getDescription() {
        return description;
    }

    public void setDescription(RoutesDescriptionInfo description) {
        this.description = description;
    }

    public void setPoints(ArrayList<PointInfo> points) {
        this.points = points;
    }
}
