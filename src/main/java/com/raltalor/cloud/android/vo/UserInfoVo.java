/*
 * User info response: a success code, a description and a Result wrapper whose datas field holds
 * one user object. resDesc has no getter.
 */
package com.raltalor.cloud.android.vo;

import com.raltalor.cloud.android.model.UserInfo;
import java.io.Serializable;

/**
 * 用户信息返回结果，result.datas为单个用户
 */
public class UserInfoVo implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private Result result;

    public String getResCode() {
        return resCode;
    }

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {

        /**
         * This is a single object, so a reply that carries an array here would not map to this
         * type.
         */
        private UserInfo datas;

        public UserInfo getDatas() {
            return datas;
        }
    }
}
