/*
 * Wrapper whose datas field holds the task orders as an ArrayList, returned as stored.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单（任务）列表
 */
public class OrderBaseInfoList implements Serializable {

    private ArrayList<OrderBaseInfo> datas;

    public ArrayList<OrderBaseInfo> getDatas() {
        return datas;
    }
}
