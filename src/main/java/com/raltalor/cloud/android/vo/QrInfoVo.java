/*
 * Response for the QR code list: success code, description and the code list, which can be read
 * only through getters.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.QrInfoList;
import java.io.Serializable;

/**
 * 二维码列表返回结果
 */
public class QrInfoVo implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private QrInfoList result;

    public String getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public QrInfoList getResult() {
        return result;
    }
}
