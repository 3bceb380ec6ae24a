/*
 * Serializable response wrapper whose only content is the plan task held in result.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 当前任务接口返回数据
 */
public class RoutesTaskInfo implements Serializable {

    private PlanTaskItem result;

    public PlanTaskItem getResult() {
        return result;
    }
}
