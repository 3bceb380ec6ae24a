/*
 * Wraps formula records in the List field datas. The setter keeps the reference it receives and
 * the getter returns that same list, or null when unset.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 药方信息集合
 */
public class FormulaInfoList implements Serializable{
    private List<FormulaInfo> datas;

    public List<FormulaInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<FormulaInfo> datas) {
        this.datas = datas;
    }
}
