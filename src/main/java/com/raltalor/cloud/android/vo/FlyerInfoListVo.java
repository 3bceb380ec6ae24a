/*
 * Response for the flyer list with two success markers, resCode and resultCode, plus a typed
 * result and a raw Gson data tree. Fields have only getters and stay null unless the parsed reply
 * carries them.
 */
package com.raltalor.cloud.android.vo;

import com.google.gson.JsonElement;
import com.raltalor.cloud.android.model.FlyerInfoList;
import java.io.Serializable;

/**
 * 飞手列表返回结果
 */
public class FlyerInfoListVo implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private String resultCode;  //10000成功
    private JsonElement data;  //按本类再次解析的数据
    private FlyerInfoList result;

    public String getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public String getResultCode() {
        return resultCode;
    }

    public JsonElement getData() {
        return data;
    }

    public FlyerInfoList getResult() {
        return result;
    }
}
