/*
 * Response for the drones in an order. resDesc is mapped but has no getter, so only the code and
 * the online list can be read.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.UavOnlineInfoList;
import java.io.Serializable;

/**
 * 订单中的无人机返回结果
 */
public class UavOnlineListVo implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private UavOnlineInfoList result;

    public String getResCode() {
        return resCode;
    }

    public UavOnlineInfoList getResult() {
        return result;
    }
}
