/*
 * Serializable weather payload: the current temperature string and a list of daily forecasts.
 */
package com.raltalor.cloud.android.model.weather;

import java.io.Serializable;
import java.util.List;

/**
 * 天气数据
 */
public class Data implements Serializable {

    private String wendu;  //当前温度
    private List<Forecast> forecast;  //天气预报，第一条为当天

    public String getWendu() {
        return wendu;
    }

    /**
     * Returns the list as stored, which is null if it was never filled, so check it before reading
     * index 0.
     */
    public List<Forecast> getForecast() {
        return forecast;
    }
}
