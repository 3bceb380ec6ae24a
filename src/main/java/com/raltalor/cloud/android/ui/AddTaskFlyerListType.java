/*
 * A Gson TypeToken for FlyerInfoListVo, giving the add-flyer activity the type it uses to parse
 * the flyer list reply; it holds that activity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.FlyerInfoListVo;

 /**
 *订单任务界面添加机手的AddTaskFlyerListType类
 *
 */
class AddTaskFlyerListType extends TypeToken<FlyerInfoListVo> {
    final OrderDetailTaskAddFlyerActivity activity;

    AddTaskFlyerListType(OrderDetailTaskAddFlyerActivity context) {
        this.activity = context;
    }
}
