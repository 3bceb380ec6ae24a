/*
 * Gson type token that captures QrInfoVo. Subclassing keeps the generic argument available at
 * runtime for fromJson.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.QrInfoVo;

class UserQrInfoType extends TypeToken<QrInfoVo>{
    final UserQrActivity activity;

    UserQrInfoType(UserQrActivity activity) {
        this.activity = activity;
    }

}
