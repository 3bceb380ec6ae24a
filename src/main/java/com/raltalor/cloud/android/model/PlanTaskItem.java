/*
 * Wraps a single PlanTaskInfo under plantask; getPlantask returns that object by reference, and it
 * is null until setPlantask runs.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 *当前任务信息,接口数据解析整理实体类
 */
public class PlanTaskItem implements Serializable {

    private PlanTaskInfo plantask;  //当前任务的详情

    public PlanTaskInfo getPlantask() {
        return plantask;
    }

    public void setPlantask(PlanTaskInfo plantask) {
        this.plantask = plantask;
    }

}
