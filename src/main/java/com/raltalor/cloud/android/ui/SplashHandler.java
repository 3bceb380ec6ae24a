/*
 * On any message, sends the splash screen to home if mIsLogin is set, which LoginCallback does
 * after a successful login, and otherwise to the login screen.
 */
package com.raltalor.cloud.android.ui;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
  final SplashActivity activity;

  SplashHandler(SplashActivity splashActivity) {
    this.activity = splashActivity;
  }

  public void handleMessage(Message message) {
    if (activity.mIsLogin) {
      activity.enterHomeActivity();
      return;
    }
    activity.enterLoginActivity();
  }
}
