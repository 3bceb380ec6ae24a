/*
 * Response for the monitored drone list. resDesc is mapped but never exposed, so resCode and
 * result are the only values that can be read.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.MonitorUavList;
import java.io.Serializable;

/**
 * 监控无人机列表返回结果
 */
public class MonitorUavListVo implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private MonitorUavList result;

    public String getResCode() {
        return resCode;
    }

    public MonitorUavList getResult() {
        return result;
    }
}
