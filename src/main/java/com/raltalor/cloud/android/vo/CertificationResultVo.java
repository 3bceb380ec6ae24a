/*
 * Holds the reply to a certification submission: an outcome code and description, and a nested
 * result whose single field carries the submission time. It exposes getters only.
 */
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

    public String getResDesc() {
        return resDesc;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Nested wrapper that matches the result object of the reply. Its datas string is the only
     * value inside it.
     */
    public static class Result implements Serializable {

        private String datas;  //认证提交时间

        public String getDatas() {
            return datas;
        }
    }
}
