/*
 * Serializable wrapper holding the list of user profile records under the datas field.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息List
 */
public class UserInfoList implements Serializable {

    private List<UserInfo> datas;

    public List<UserInfo> getDatas() {
        return datas;
    }
}
