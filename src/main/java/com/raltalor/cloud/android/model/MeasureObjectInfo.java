package com.raltalor.cloud.android.model;

import java.io.Serializable;

/**
 * 测量对象
 */
public class MeasureObjectInfo implements Serializable {

}
