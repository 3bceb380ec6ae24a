/*
 * Handler that ignores the message contents and calls swicthPage on the activity for every message
 * it receives.
 */
package com.raltalor.cloud.android.ui;

import android.os.Handler;
import android.os.Message;

class OrderDetail0Handler extends Handler {
    final OrderDetail0Activity activity;

    OrderDetail0Handler(OrderDetail0Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.swicthPage();
    }
}
