/*
 * Holds the payee-account list reply: the outcome code and its description, plus the CardInfoList
 * under result. It exposes getters only.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.CardInfoList;
import java.io.Serializable;

/**
 * 收款账户列表返回结果
 */
public class CardInfoVO implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private CardInfoList result;

    public String getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public CardInfoList getResult() {
        return result;
    }
}
