/*
 * Response for the news list. resDesc is mapped but has no getter, so only the code and the result
 * can be read.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.MessageInfoList;
import java.io.Serializable;

/**
 * 资讯列表返回结果
 */
public class MessageInfoListVO implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private MessageInfoList result;

    public String getResCode() {
        return resCode;
    }

    public MessageInfoList getResult() {
        return result;
    }
}
