/*
 * Moves SMS SDK callbacks onto the activity's handler. afterEvent packs event, result and data
 * into a new Message's arg1, arg2 and obj and sends it, so UpdatePasswordHandler processes them on
 * the handler's thread. what stays 0, so the message is never read as a countdown code.
 */
package com.raltalor.cloud.android.ui;

import android.os.Message;

import cn.smssdk.EventHandler;

class UpdatePasswordSmsEventHandler extends EventHandler {
    final UpdatePasswordActivity activity;

    UpdatePasswordSmsEventHandler(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        Message msg = new Message();
        msg.arg1 = event;
        msg.arg2 = result;
        msg.obj = data;
        activity.handler.sendMessage(msg);
    }
}
