package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 无人机作业信息
 */
public class MonitorUavFlightInfo implements Serializable {

}
