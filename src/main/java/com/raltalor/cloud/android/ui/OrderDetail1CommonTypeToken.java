package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

/**
 * 通用 Type
 */

class OrderDetail1CommonTypeToken extends TypeToken<CommonVO> {
    /**
     * Gson type token for CommonVO on the second order detail page. Its activity field is unused
     * here.
     */
    final OrderDetail1Activity activity;

    OrderDetail1CommonTypeToken(OrderDetail1Activity activity) {
        this.activity = activity;
    }
}
