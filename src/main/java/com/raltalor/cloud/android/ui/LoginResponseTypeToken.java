/*
 * Gson type token whose subclass form keeps MonitorLoginResponseVo as its captured generic type,
 * tied to the splash activity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MonitorLoginResponseVo;

class LoginResponseTypeToken extends TypeToken<MonitorLoginResponseVo> {
  final SplashActivity activity;

  LoginResponseTypeToken(SplashActivity splashActivity) {
    this.activity = splashActivity;
  }
}
