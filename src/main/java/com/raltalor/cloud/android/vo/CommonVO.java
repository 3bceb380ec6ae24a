/*
 * One reply type shared by endpoints that report success in different ways: resCode, resultCode,
 * status or errorCode, each with its own text field. A caller reads the pair its endpoint uses,
 * and data keeps a raw JSON tree that can be parsed again.
 */
package com.raltalor.cloud.android.vo;

import com.google.gson.JsonElement;
import java.io.Serializable;

/**
 * 通用返回结果
 */
public class CommonVO implements Serializable {

    private String resCode;  //1成功，0失败
    private String resDesc;  //结果描述
    private String resultCode;  //10000成功
    private JsonElement data;  //按本类再次解析的数据
    private String status;  //1成功
    private String msg;
    /**
     * A primitive int, so a reply without errorCode leaves 0 here, which this field's convention
     * reads as success.
     */
    private int errorCode;  //0成功
    private String errorMessage;
    private String message;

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

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }
}
