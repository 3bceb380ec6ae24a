/*
 * Response for the order (task) list: success code, description and a list of base order records,
 * each field null until deserialization supplies it.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.OrderBaseInfoList;
import java.io.Serializable;

/**
 * 订单（任务）列表返回结果
 */
public class OrderListVo implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private OrderBaseInfoList result;

    public String getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public OrderBaseInfoList getResult() {
        return result;
    }
}
