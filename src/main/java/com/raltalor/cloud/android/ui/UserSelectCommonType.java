/*
 * Gson type token that captures CommonVO for the selection screen. Subclassing keeps the generic
 * argument available at runtime.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

class UserSelectCommonType extends TypeToken<CommonVO> {
    final UserSelectQrActivity activity;

    UserSelectCommonType(UserSelectQrActivity activity) {
        this.activity = activity;
    }

}
