/*
 * Describes one planned route for its task: task ids and names, crop, plot number, finish flag,
 * total distance and time, creation time, batch number, and how many waypoints have been run. All
 * values are Strings held exactly as set, with no parsing or defaults, and the class does not
 * implement Serializable.
 */
package com.raltalor.cloud.android.model;

public class RoutesDescriptionInfo {
    private String id;
    private String taskcode;  //任务code
    private String customerId;  //客户ID
    private String taskname;  //任务名称
    private String area;  //面积
    private String plant;  //作物
    private String earthNo;  //地块编号
    private String isfinish;  //任务是否完成
    private String tasknumber;  //任务编号
    /**
     * Distance and total time are strings; no unit conversion or arithmetic is done here.
     */
    private String allDis;  //全长 (米)
    private String allTimer;  // 总时长
    private String CreatTimer;  // 制定航线时间
    private String actionno;  //批次号
    /**
     * Kept as a count in text; nothing here compares it with any waypoint total, so keeping it in
     * range is up to callers.
     */
    private String idAllNum;  // 已经执行多少航点的 （记忆航点）

    public String getId() {
        return id;
    }

    public String getTaskcode() {
        return taskcode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getTaskname() {
        return taskname;
    }

    public String getArea() {
        return area;
    }

    public String getPlant() {
        return plant;
    }

    public String getEarthNo() {
        return earthNo;
    }

    public String getIsfinish() {
        return isfinish;
    }

    public String getTasknumber() {
        return tasknumber;
    }

    public String getAllDis() {
        return allDis;
    }

    public String getAllTimer() {
        return allTimer;
    }

    public String getCreatTimer() {
        return CreatTimer;
    }

    public String getActionno() {
        return actionno;
    }

    public String getIdAllNum() {
        return idAllNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTaskcode(String taskcode) {
        this.taskcode = taskcode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public void setEarthNo(String earthNo) {
        this.earthNo = earthNo;
    }

    public void setIsfinish(String isfinish) {
        this.isfinish = isfinish;
    }

    public void setTasknumber(String tasknumber) {
        this.tasknumber = tasknumber;
    }

    public void setAllDis(String allDis) {
        this.allDis = allDis;
    }

    public void setAllTimer(String allTimer) {
        this.allTimer = allTimer;
    }

    public void setCreatTimer(String creatTimer) {
        // The parameter creatTimer differs from the field CreatTimer only in case, so the bare
        // assignment sets the field; a parameter with the field's exact name would shadow it.
        CreatTimer = creatTimer;
    }

    public void setActionno(String actionno) {
        this.actionno = actionno;
    }

    public void setIdAllNum(String idAllNum) {
        this.idAllNum = idAllNum;
    }
}
