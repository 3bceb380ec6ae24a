/*
 * Serializable record for one offline map package: name, size, status, alias and download
 * progress.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

public class DownLoadMapFileInfo implements Serializable
{
    private String name;//离线地图包名称

    /**
     * Size is text as well; no unit is fixed here.
     */
    private String size;//离线地图包大小

    /**
     * Status is an int that defaults to 0; no status values are defined here.
     */
    private int status;//离线地图状态



    private String aliasName;

    /**
     * Progress is held as a String, not a number, so it is stored and shown as given.
     */
    private String downLoadProcess;

    public String getAliasName()
    {
        return aliasName;
    }

    public void setAliasName(String aliasName)
    {
        this.aliasName = aliasName;
    }

    public String getDownLoadProcess()
    {
        return downLoadProcess;
    }

    public void setDownLoadProcess(String downLoadProcess)
    {
        this.downLoadProcess = downLoadProcess;
    }



    public String getName()
    {
        return name;
    }

    public String getSize()
    {
        return size;
    }

    public int getStatus()
    {
        return status;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setSize(String size)
    {
        this.size = size;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

}
