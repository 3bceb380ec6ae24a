/*
 * Serializable top-level weather response holding a single data object.
 */
package com.raltalor.cloud.android.model.weather;

import java.io.Serializable;

/**
 * 天气接口返回数据
 */
public class WeatherInfo implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }
}
