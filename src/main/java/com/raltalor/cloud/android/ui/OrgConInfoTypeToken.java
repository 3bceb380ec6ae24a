/*
 * Gson TypeToken subclass whose generic superclass records OrgConInfoVo for deserialization,
 * holding the flyer team activity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.OrgConInfoVo;

class OrgConInfoTypeToken extends TypeToken<OrgConInfoVo> {
    final FlyerOraActivity activity;

    OrgConInfoTypeToken(FlyerOraActivity activity) {
        this.activity = activity;
    }
}
