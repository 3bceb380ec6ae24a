/*
 * Gson type token that captures CommonVO. Subclassing keeps the generic argument available at
 * runtime for fromJson.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

class UserQrCommonType extends TypeToken<CommonVO>{
    final UserQrActivity activity;

    UserQrCommonType(UserQrActivity activity) {
        this.activity = activity;
    }

}
