/*
 * A Gson TypeToken for CommonVO that the add-flyer activity passes as the target type when it
 * parses a reply; it holds that activity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

/**
 *订单任务界面添加机手的AddTaskCommonType类
 *
 */
class AddTaskCommonType extends TypeToken<CommonVO> {
    final OrderDetailTaskAddFlyerActivity activity;

    AddTaskCommonType(OrderDetailTaskAddFlyerActivity context) {
        this.activity = context;
    }
}
