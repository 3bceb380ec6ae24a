/*
 * A Gson TypeToken for FlyerInfoListVo that the send-task activity uses to parse the flyer list
 * reply; it holds that activity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.FlyerInfoListVo;

/**
 *派任务界面SendTaskFlyerListType类
 *
 */
class SendTaskFlyerListType extends TypeToken<FlyerInfoListVo> {
    final OrderDetailSendTaskActivity activity;

    SendTaskFlyerListType(OrderDetailSendTaskActivity context) {
        this.activity = context;
    }
}
