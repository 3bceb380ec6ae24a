/*
 * Captures MonitorLoginResponseVo as a Gson type so the login reply can be parsed into that class;
 * the activity reference is only stored.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MonitorLoginResponseVo;

class MonitorLoginResponseTypeToken extends
        TypeToken<MonitorLoginResponseVo> {
    final MonitorLoginActivity activity;

    MonitorLoginResponseTypeToken(MonitorLoginActivity activitylogin) {
        activity = activitylogin;
    }
}
