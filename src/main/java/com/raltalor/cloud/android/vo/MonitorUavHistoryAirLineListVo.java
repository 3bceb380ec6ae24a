/*
 * Response for historical operation records: success code, description and the record list. No
 * setters exist, so every field is null unless the parsed reply set it.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.MonitorUavHistoryAirLineList;
import java.io.Serializable;

/**
 * 历史作业记录返回结果
 */
public class MonitorUavHistoryAirLineListVo implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private MonitorUavHistoryAirLineList result;

    public String getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public MonitorUavHistoryAirLineList getResult() {
        return result;
    }
}
