/*
 * Gson type token whose subclass form keeps ChangePasswordVo as its captured generic type, tied to
 * the register activity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.ChangePasswordVo;

class ChangePasswordTypeToken2 extends TypeToken<ChangePasswordVo> {
  final RegisterActivity activity;

  ChangePasswordTypeToken2(RegisterActivity registerActivity) {
    this.activity = registerActivity;
  }
}
