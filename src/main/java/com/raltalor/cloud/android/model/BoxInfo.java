/*
 * Holder of a box number and name.
 */
package com.raltalor.cloud.android.model;

public class BoxInfo {

    private String boxno;//处方箱编号
    private String boxname;//处方箱名称

    public String getBoxname() {
        // A null name becomes "", so callers can display it without a null check.
        return boxname==null?"":boxname;
    }

    public String getBoxno() {
        return boxno;
    }

    public void setBoxname(String boxname) {
        this.boxname = boxname;
    }

    public void setBoxno(String boxno) {
        this.boxno = boxno;
    }
}
