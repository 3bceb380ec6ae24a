package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.OrderDetailVO;

/**
 * 对象 Type
 */
class OrderDetail1TypeToken extends TypeToken<OrderDetailVO> {
    /**
     * Gson type token describing OrderDetailVO. The activity field it stores is not read in this
     * class.
     */
    final OrderDetail1Activity activity;

    OrderDetail1TypeToken(OrderDetail1Activity activity) {
        this.activity = activity;
    }
}
