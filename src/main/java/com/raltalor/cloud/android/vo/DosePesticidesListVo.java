/*
 * Holds the pesticide list reply: resCode and resDesc give the outcome and result carries the
 * DosePesticidesList, all read through getters only.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.DosePesticidesList;
import java.io.Serializable;

/**
 * 药剂返回结果
 */
public class DosePesticidesListVo implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private DosePesticidesList result;

    public String getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public DosePesticidesList getResult() {
        return result;
    }
}
