/*
 * Serializable record of a device picked for an order, holding just its id.
 */
package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 派单时选中的设备
 */
public class SendTaskBoxInfo implements Serializable {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
