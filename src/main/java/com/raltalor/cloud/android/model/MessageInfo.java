/*
 * Carries one message's date, title, title image, detail link and type as plain strings; getters
 * return fields unchanged, so an unset field is null.
 */
package com.raltalor.cloud.android.model;

/**
 * 职责描述：消息
 */
public class MessageInfo {
    /**
     * This class does not implement Serializable, so instances can't go through Java object
     * serialization the way the other model beans here can.
     */
    private String date;
    private String detailUrl;
    private String title;
    private String titleImage;
    private String type;

    public String getDate() {
        return date;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public String getType() {
        return type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }

    public void setType(String type) {
        this.type = type;
    }
}
