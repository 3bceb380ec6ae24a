/*
 * Serializable record of an available app update: version, apk directory and location, a
 * description and the change notes.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class UpdateInfo implements Serializable {

    /**
     * Kept as a raw string; comparing it with the installed version is up to the caller.
     */
    private String version;  //版本号
    private String ftpApkFilePath;  //apk所在目录
    /**
     * Holds the apk location as given; nothing here joins it with ftpApkFilePath.
     */
    private String ftpApkFile;  //apk地址
    private String description;  //描述
    private String updateContent;  //更新内容

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setFtpApkFilePath(String ftpApkFilePath) {
        this.ftpApkFilePath = ftpApkFilePath;
    }

    public String getFtpApkFile() {
        return ftpApkFile;
    }

    public void setFtpApkFile(String ftpApkFile) {
        this.ftpApkFile = ftpApkFile;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }
}
