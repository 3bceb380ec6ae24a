/*
 * Subclasses Gson's TypeToken to capture OrderListVo, so that getType() can drive JSON parsing of
 * order-list replies.
 */
package com.raltalor.cloud.android.frament;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.OrderListVo;

class OrderListType extends TypeToken<OrderListVo> {
    OrderListType(final OrdersPageFragment ordersFragment) {
        this.ordersFragment = ordersFragment;
    }

    final OrdersPageFragment ordersFragment;
}
