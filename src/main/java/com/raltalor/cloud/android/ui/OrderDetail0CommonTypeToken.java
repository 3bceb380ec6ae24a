/*
 * Gson type token describing CommonVO for the order detail page. Its stored activity field is
 * unused here.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

/**
 * 通用 Type
 */

class OrderDetail0CommonTypeToken extends TypeToken<CommonVO> {
    final OrderDetail0Activity activity;

    OrderDetail0CommonTypeToken(OrderDetail0Activity activity) {
        this.activity = activity;
    }
}
