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

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public void setResDesc(String resDesc) {
        this.resDesc = resDesc;
    }

    public MachineInfoList getResult() {
        return result;
    }

    public void setResult(MachineInfoList result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<MachineInfo> getMachineInfoList() {
        return machineInfoList;
    }

    public void setMachineInfoList(ArrayList<MachineInfo> machineInfoList) {
        this.machineInfoList = machineInfoList;
    }
}
