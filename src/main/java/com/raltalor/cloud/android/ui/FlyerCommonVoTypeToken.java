/*
 * Gson TypeToken subclass whose generic superclass records CommonVO for deserialization, holding
 * the flyer team activity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

class FlyerCommonVoTypeToken extends TypeToken<CommonVO> {
    final FlyerOraActivity activity;

    FlyerCommonVoTypeToken(FlyerOraActivity activity) {
        this.activity = activity;
    }
}
