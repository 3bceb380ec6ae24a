/*
 * Wraps evaluation records in datas, typed as the List interface so any List implementation can be
 * stored. The setter keeps the caller's reference and the getter returns it, or null if none was
 * set.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 评价信息集合
 */
public class EvaluationInfoList implements Serializable {

    private List<EvaluationInfo> datas;

    public List<EvaluationInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<EvaluationInfo> datas) {
        this.datas = datas;
    }
}
