/*
 * QR code record tied to a flyer, with id, content, creation date and flyer name. Content and date
 * also have setters, while id and flyer name can only be read.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 二维码信息
 */
public class QrInfo implements Serializable {

    private String id;
    private String content;  //二维码内容
    private String createDate;
    private String uavUserName;  //飞手姓名

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUavUserName() {
        return uavUserName;
    }
}
