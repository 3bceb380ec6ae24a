/*
 * Holds the complaint-info reply. Only result has a getter, so the message field is kept but never
 * read through this class.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.ComplaintInfoList;
import java.io.Serializable;

/**
 * 申诉信息返回结果
 */
public class ComplaintInfoVo implements Serializable {

    private String message;
    private ComplaintInfoList result;

    public ComplaintInfoList getResult() {
        return result;
    }
}
