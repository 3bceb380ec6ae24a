/*
 * Gson type token for ChangePasswordVo, holding an UpdatePasswordActivity; getType() gives the
 * type for parsing change-password replies.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.ChangePasswordVo;

class UpdatePasswordTypeToken extends TypeToken<ChangePasswordVo> {
    final UpdatePasswordActivity activity;

    UpdatePasswordTypeToken(UpdatePasswordActivity activity) {
        this.activity = activity;
    }
}
