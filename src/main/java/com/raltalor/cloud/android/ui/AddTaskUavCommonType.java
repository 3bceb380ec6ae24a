/*
 * A Gson TypeToken for CommonVO tied to the add-UAV activity, which uses it as the target type
 * when parsing CommonVO replies.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

/**
 *订单任务界面添加农机的AddTaskUavCommonType类
 *
 */
class AddTaskUavCommonType extends TypeToken<CommonVO> {
    final OrderDetailTaskAddUavActivity activity;

    AddTaskUavCommonType(OrderDetailTaskAddUavActivity context) {
        this.activity = context;
    }
}
