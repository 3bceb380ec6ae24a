/*
 * Response for machine types that can take either of two shapes: resCode, resDesc and a wrapped
 * result, or status with a bare list. Each shape leaves the other's fields null, so readers must
 * check which one arrived.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.MachineInfo;
import com.raltalor.cloud.android.model.MachineInfoList;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 机型列表返回结果
 */
public class MachineListVo implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private MachineInfoList result;
    private String status;  //1成功
    private ArrayList<MachineInfo> machineInfoList;

    public String getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public MachineInfoList getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<MachineInfo> getMachineInfoList() {
        return machineInfoList;
    }
}
