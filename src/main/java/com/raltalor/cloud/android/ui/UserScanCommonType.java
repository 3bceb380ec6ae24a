/*
 * Gson type token that captures CommonVO for the scan screen. Subclassing keeps the generic
 * argument available at runtime.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

class UserScanCommonType extends TypeToken<CommonVO>{
    final UserScanDetailActivity activity;

    UserScanCommonType(UserScanDetailActivity activity) {
        this.activity = activity;
    }

}
