/*
 * Gson type token that captures QrInfoVo for the selection screen. Subclassing keeps the generic
 * argument available at runtime.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.QrInfoVo;

class UserSelectQrInfoType extends TypeToken<QrInfoVo>{
    final UserSelectQrActivity activity;

    UserSelectQrInfoType(UserSelectQrActivity activity) {
        this.activity = activity;
    }

}
