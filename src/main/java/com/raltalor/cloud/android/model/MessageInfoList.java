/*
 * Wrapper whose datas field holds the list of news messages; getDatas returns that field itself,
 * possibly null.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯信息List
 */
public class MessageInfoList implements Serializable {

    private List<MessageInfo> datas;

    public List<MessageInfo> getDatas() {
        return datas;
    }
}
