/*
 * Shared app-wide constants; WAIT_TIMEOUT works out to 1000 * 8 = 8000, eight times WAIT_TIME.
 */
package com.raltalor.cloud.android.init;

public class AppConstants {
    public static final String PUSH_API_KEY = "";

    public static final String PUSH_QUEUE_CHANGE_ACTION = "";


    public static final int WAIT_TIMEOUT = 1000 * 8;

    public static final int WAIT_TIME = 1000;

    public static final String APP_NAME = "TAICCloud";
}
