/*
 * Serializable pair of an image's file name and full path, each read and written through plain
 * accessors, with no check that the two agree.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 图片文件信息
 */
public class ShowImageInfo implements Serializable {

    private String imageName;  //文件名
    private String imagePath;  //完整路径

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
