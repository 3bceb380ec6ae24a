/*
 * Response for the pilot affiliation application list: a status string and the records. It has no
 * setters or constructor, so its fields stay null until deserialization fills them.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.FlyerGKInfo;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 飞手挂靠申请列表返回结果
 */
public class FlyerGKInfoListVo implements Serializable {

    private String status;  //1成功
    private ArrayList<FlyerGKInfo> flyerGKInfoList;

    public String getStatus() {
        return status;
    }

    public ArrayList<FlyerGKInfo> getFlyerGKInfoList() {
        return flyerGKInfoList;
    }
}
