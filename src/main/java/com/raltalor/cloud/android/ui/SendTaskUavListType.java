/*
 * A Gson TypeToken for UavInfoListVo that the send-task activity uses to parse the UAV list reply;
 * it holds that activity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.UavInfoListVo;

/**
 *派任务界面SendTaskUavListType类
 *
 */
class SendTaskUavListType extends TypeToken<UavInfoListVo> {
    final OrderDetailSendTaskActivity activity;

    SendTaskUavListType(OrderDetailSendTaskActivity context) {
        this.activity = context;
    }
}
