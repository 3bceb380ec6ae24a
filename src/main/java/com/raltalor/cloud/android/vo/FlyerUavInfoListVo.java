/*
 * Response for an order's flyers and drones. Only result can be read, because message has no
 * getter.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.FlyerUavInfoList;
import java.io.Serializable;

/**
 * 订单的飞手与无人机返回结果
 */
public class FlyerUavInfoListVo implements Serializable {

    private String message;
    private FlyerUavInfoList result;

    public FlyerUavInfoList getResult() {
        return result;
    }
}
