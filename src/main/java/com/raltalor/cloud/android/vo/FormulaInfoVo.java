/*
 * Response for formula data: a success code, a description and the typed result list. All are read
 * through getters and stay null until deserialization sets them.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.FormulaInfoList;
import java.io.Serializable;

/**
 * 配方返回结果
 */
public class FormulaInfoVo implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private FormulaInfoList result;

    public String getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public FormulaInfoList getResult() {
        return result;
    }
}
