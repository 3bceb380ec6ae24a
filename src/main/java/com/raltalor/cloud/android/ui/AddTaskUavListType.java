/*
 * A Gson TypeToken for UavInfoListVo tied to the add-UAV activity, which uses it as the target
 * type when parsing the UAV list reply.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.UavInfoListVo;

 /**
 *订单任务界面添加农机的AddTaskUavListType类
 *
 */
class AddTaskUavListType extends TypeToken<UavInfoListVo> {
    final OrderDetailTaskAddUavActivity activity;

    AddTaskUavListType(OrderDetailTaskAddUavActivity context) {
        this.activity = context;
    }
}
