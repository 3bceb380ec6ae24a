/*
 * Bundles the data for a route view: a list of current-UAV records and two lists of routes, each
 * route being an ordered list of waypoints.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 职责描述：航线对象
 */
public class MonitorUavAirLineList implements Serializable {
    private List<MonitorNowUavInfo> mapbase;
    /**
     * plantask and plantaskfalse share the same nested shape; an outer list with no inner lists
     * means there are no routes of that kind.
     */
    private List<List<MonitorUavAirLineInfo>> plantask;
    private List<List<MonitorUavAirLineInfo>> plantaskfalse;

    public List<MonitorNowUavInfo> getMapbase() {
        return mapbase;
    }

    public List<List<MonitorUavAirLineInfo>> getPlantask() {
        return plantask;
    }

    public List<List<MonitorUavAirLineInfo>> getPlantaskfalse() {
        return plantaskfalse;
    }

    public void setMapbase(List<MonitorNowUavInfo> mapbase) {
        this.mapbase = mapbase;
    }

    public void setPlantask(List<List<MonitorUavAirLineInfo>> plantask) {
        this.plantask = plantask;
    }

    public void setPlantaskfalse(List<List<MonitorUavAirLineInfo>> plantaskfalse) {
        this.plantaskfalse = plantaskfalse;
    }
}
