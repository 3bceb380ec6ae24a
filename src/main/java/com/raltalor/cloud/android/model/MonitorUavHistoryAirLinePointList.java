/*
 * Holds the routes of a past flight as two nested lists of points, each inner list being one route
 * in order.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

public class MonitorUavHistoryAirLinePointList implements Serializable {
    /**
     * Each field stays null until its setter runs, so callers should check it before iterating.
     */
    private List<List<MonitorUavHistoryAirLinePointInfo>> plantask;
    private List<List<MonitorUavHistoryAirLinePointInfo>> plantaskfalse;

    public List<List<MonitorUavHistoryAirLinePointInfo>> getPlantask() {
        return plantask;
    }

    public List<List<MonitorUavHistoryAirLinePointInfo>> getPlantaskfalse() {
        return plantaskfalse;
    }

    public void setPlantask(List<List<MonitorUavHistoryAirLinePointInfo>> plantask) {
        this.plantask = plantask;
    }

    public void setPlantaskfalse(List<List<MonitorUavHistoryAirLinePointInfo>> plantaskfalse) {
        this.plantaskfalse = plantaskfalse;
    }
}
