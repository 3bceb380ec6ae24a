/*
 * Gson TypeToken subclass whose generic superclass records ChangePasswordVo for deserialization;
 * it also holds the owning activity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.ChangePasswordVo;

class ChangePasswordTypeToken extends TypeToken<ChangePasswordVo> {
    final ForgetPasswordActivity activity;

    ChangePasswordTypeToken(ForgetPasswordActivity activity) {
        this.activity = activity;
    }
}
