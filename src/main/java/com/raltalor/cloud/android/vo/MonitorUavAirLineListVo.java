/*
 * Response for a drone's live flight route: success code, description and the route list. It has
 * getters only, so its values come solely from deserialization.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.MonitorUavAirLineList;
import java.io.Serializable;

/**
 * 无人机实时航线返回结果
 */
public class MonitorUavAirLineListVo implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private MonitorUavAirLineList result;

    public String getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public MonitorUavAirLineList getResult() {
        return result;
    }
}
