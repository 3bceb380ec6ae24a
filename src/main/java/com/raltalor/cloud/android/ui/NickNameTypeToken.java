/*
 * Gson type token for CommonVO. The activity reference it keeps is never read here.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

/**
 * 通用 Type
 */

class NickNameTypeToken extends TypeToken<CommonVO> {
    final NickNameActivity activity;

    NickNameTypeToken(NickNameActivity activity) {
        this.activity = activity;
    }
}
