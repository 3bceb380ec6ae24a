package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.OrderDetailVO;

/**
 * 对象 Type
 */
class OrderDetail0TypeToken extends TypeToken<OrderDetailVO> {
    /**
     * Gson type token describing OrderDetailVO. The activity reference is stored but never read
     * here.
     */
    final OrderDetail0Activity activity;

    OrderDetail0TypeToken(OrderDetail0Activity activity) {
        this.activity = activity;
    }
}
