package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.QrInfoVo;

/**
 * Gson TypeToken subclass that keeps QrInfoVo as a runtime type for parsing; it stores the
 * activity given to it.
 */
class QrInfoVoTypeToken extends TypeToken<QrInfoVo> {
    final OrderTaskDetailViewQrActivity activity;

    QrInfoVoTypeToken(OrderTaskDetailViewQrActivity activity) {
        this.activity = activity;
    }
}
