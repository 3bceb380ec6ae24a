/*
 * Response for organization staff: success code, description and the staff list. It is read only
 * through getters, and each field stays null until the reply fills it.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.OrgConInfoList;
import java.io.Serializable;

/**
 * 机构人员返回结果
 */
public class OrgConInfoVo implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private OrgConInfoList result;

    public String getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public OrgConInfoList getResult() {
        return result;
    }
}
