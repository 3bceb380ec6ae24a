/*
 * Response for order details that holds three status styles side by side: resCode with resDesc, an
 * int errorCode with errorMessage, and the detail either in result or in data. message is mapped
 * but has no getter.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.OrderDetailInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 订单详情返回结果
 */
public class OrderDetailVO implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private Result result;
    private OrderDetailInfo data;
    private int errorCode;  //0成功
    private String errorMessage;
    private String message;

    public String getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public Result getResult() {
        return result;
    }

    public OrderDetailInfo getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * result有两种写法：订单详情本身（字段直接在result下），或{datas:[订单详情]}
     */
    public static class Result extends OrderDetailInfo {

        /**
         * This is null when result comes in the flat form. In the wrapped form, the fields
         * inherited from OrderDetailInfo keep their defaults instead.
         */
        private List<OrderDetailInfo> datas;

        public List<OrderDetailInfo> getDatas() {
            return datas;
        }
    }
}
