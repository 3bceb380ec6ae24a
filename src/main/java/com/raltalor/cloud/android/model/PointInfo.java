/*
 * Holds one waypoint: position, altitude, speed, mode and task labels with their timers, a numeric
 * execution status and an upload flag. Values are Strings kept as set, except status and isUpLoad,
 * which default to 0 and false. getStatusStr turns status into a display label. Unlike most models
 * here, this class does not implement Serializable.
 */
package com.raltalor.cloud.android.model;

public class PointInfo {
    private String id;
    /**
     * The mode is a code string such as "5" or "1"; nothing here checks it against
     * waypointModelName.
     */
    private String waypointModel;  //航线模式 (5为喷洒模式,1为记录模式)
    private String waypointTask;  //任务信息
    private String waypointModelName;  //正在执行的当前模式
    private String waypointTaskName;  //正在执行的当前任务名
    /**
     * Timers, like speed and coordinates, are strings and are not parsed or summed here.
     */
    private String waypointModelTimer;  //执行当前模式的时间 (分钟)
    private String waypointTaskTimer;  //执行当前任务的时间 (分钟)
    /**
     * Longitude and latitude are stored as separate strings with no range check.
     */
    private String longitude;  //经度
    private String latitude;  //纬度
    private String altitude;  //航拍高度 (单位：m)
    private String levelAltitude;  //水平距离
    private String speed;  //速度 (米/秒)
    private int status;    //航点状态 （0：未执行，1：正飞向，其他：已执行）
    /**
     * Defaults to false, so a point counts as not uploaded until setIsUpLoad(true) runs.
     */
    private boolean isUpLoad;  // 是否上传成功

    public String getId() {
        return id;
    }

    public String getWaypointModel() {
        return waypointModel;
    }

    public String getWaypointTask() {
        return waypointTask;
    }

    public String getWaypointModelName() {
        return waypointModelName;
    }

    public String getWaypointTaskName() {
        return waypointTaskName;
    }

    public String getWaypointModelTimer() {
        return waypointModelTimer;
    }

    public String getWaypointTaskTimer() {
        return waypointTaskTimer;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getAltitude() {
        return altitude;
    }

    public String getLevelAltitude() {
        return levelAltitude;
    }

    public String getSpeed() {
        return speed;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        // Only 0 and 1 get their own labels; every other value, such as 2 or -1, falls to the
        // executed label. A new PointInfo has status 0, so it reads as not executed until
        // setStatus is called.
        if (status == 0) {
            return "未执行";
        } else if (status == 1) {
            return "正飞向";
        } else {
            return "已执行";
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWaypointModel(String waypointModel) {
        this.waypointModel = waypointModel;
    }

    public void setWaypointTask(String waypointTask) {
        this.waypointTask = waypointTask;
    }

    public void setWaypointModelName(String waypointModelName) {
        this.waypointModelName = waypointModelName;
    }

    public void setWaypointTaskName(String waypointTaskName) {
        this.waypointTaskName = waypointTaskName;
    }

    public void setWaypointModelTimer(String waypointModelTimer) {
        this.waypointModelTimer = waypointModelTimer;
    }

    public void setWaypointTaskTimer(String waypointTaskTimer) {
        this.waypointTaskTimer = waypointTaskTimer;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public void setLevelAltitude(String levelAltitude) {
        this.levelAltitude = levelAltitude;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isUpLoad() {
        return isUpLoad;
    }

    public void setIsUpLoad(boolean isUpLoad) {
        this.isUpLoad = isUpLoad;
    }
}
