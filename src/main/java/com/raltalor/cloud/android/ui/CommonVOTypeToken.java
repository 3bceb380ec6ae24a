/*
 * Subclassing TypeToken<CommonVO> lets Gson read the generic type, so fromJson can build a
 * CommonVO from a reply.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

class CommonVOTypeToken extends TypeToken<CommonVO> {
    final BandTaskLinesActivity activity;

    CommonVOTypeToken(BandTaskLinesActivity activity) {
        super();
        this.activity = activity;
    }
}
