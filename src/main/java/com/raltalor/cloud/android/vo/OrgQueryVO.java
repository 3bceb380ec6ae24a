/*
 * Response for an organization query: success code, description and the matching organizations.
 * They are exposed by getters only and stay null when the reply lacks them.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.OrgQueryInfoList;
import java.io.Serializable;

/**
 * 机构查询返回结果
 */
public class OrgQueryVO implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private OrgQueryInfoList result;

    public String getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public OrgQueryInfoList getResult() {
        return result;
    }
}
