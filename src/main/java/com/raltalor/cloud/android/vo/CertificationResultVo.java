package com.raltalor.cloud.android.vo;

import java.io.Serializable;

/**
 * 提交认证返回结果，result.datas为提交时间
 */
public class CertificationResultVo implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private Result result;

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

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        private String datas;  //认证提交时间

        public String getDatas() {
            return datas;
        }

        public void setDatas(String datas) {
            this.datas = datas;
        }
    }
}
