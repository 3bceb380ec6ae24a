/*
 * Carries one chosen flyer or UAV id when dispatching; the id can be set but not read here.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 派单时选中的飞手或无人机id
 */
public class OrderSendTaskId implements Serializable {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
