/*
 * Holds the equipment list reply: the outcome code and description plus the EquipInfoList under
 * result, read through getters only.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.EquipInfoList;
import java.io.Serializable;

/**
 * 设备列表返回结果
 */
public class EquipListVO implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private EquipInfoList result;

    public String getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public EquipInfoList getResult() {
        return result;
    }
}
