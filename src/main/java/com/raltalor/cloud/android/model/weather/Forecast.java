/*
 * Serializable one-day forecast with weather type, wind direction and wind force, all read-only
 * strings.
 */
package com.raltalor.cloud.android.model.weather;

import java.io.Serializable;

/**
 * 一天的天气预报
 */
public class Forecast implements Serializable {

    private String type;  //天气
    private String fengxiang;  //风向
    private String fengli;  //风力，如<![CDATA[3级]]>

    public String getType() {
        return type;
    }

    public String getFengxiang() {
        return fengxiang;
    }

    /**
     * Returned exactly as stored, including any CDATA wrapper, so display code must strip it
     * itself.
     */
    public String getFengli() {
        return fengli;
    }
}
