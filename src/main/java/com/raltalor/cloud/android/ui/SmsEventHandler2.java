/*
 * Forwards each SMS SDK callback to the register activity's handler as a Message, with the event
 * in arg1, the result in arg2 and the data in obj, for RegisterHandler to process.
 */
package com.raltalor.cloud.android.ui;

import android.os.Message;

import cn.smssdk.EventHandler;

class SmsEventHandler2 extends EventHandler {
  final RegisterActivity activity;

  SmsEventHandler2(RegisterActivity registerActivity) {
    this.activity = registerActivity;
  }

  public void afterEvent(int event, int result, Object data) {
    Message message = new Message();
    message.arg1 = event;
    message.arg2 = result;
    message.obj = data;
    activity.handler.sendMessage(message);
  }
}
