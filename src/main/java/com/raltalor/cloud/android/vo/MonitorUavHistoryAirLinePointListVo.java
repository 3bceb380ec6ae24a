/*
 * Response for the points of a historical route: success code, description and the point list, the
 * same three-field shape as the other Monitor responses in this package.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.MonitorUavHistoryAirLinePointList;
import java.io.Serializable;

/**
 * 历史航线点返回结果
 */
public class MonitorUavHistoryAirLinePointListVo implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private MonitorUavHistoryAirLinePointList result;

    public String getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public MonitorUavHistoryAirLinePointList getResult() {
        return result;
    }
}
