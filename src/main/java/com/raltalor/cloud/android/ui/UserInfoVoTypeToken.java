package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.UserInfoVo;

/**
 * Gson TypeToken subclass that captures UserInfoVo for parsing user info replies; it keeps the
 * activity it was given.
 */
class UserInfoVoTypeToken extends TypeToken<UserInfoVo> {
    final PersonalInfoActivity activity;

    UserInfoVoTypeToken(PersonalInfoActivity activity) {
        this.activity = activity;
    }
}
