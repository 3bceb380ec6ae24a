/*
 * Subclassing TypeToken captures OrderListVo as a full generic type for Gson parsing; the fragment
 * reference is only stored.
 */
package com.raltalor.cloud.android.frament;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.OrderListVo;

class OrderListVoTypeToken extends TypeToken<OrderListVo> {

    final TaskPageFragment fragment;

    OrderListVoTypeToken(TaskPageFragment fragment) {
        this.fragment = fragment;
    }
}
