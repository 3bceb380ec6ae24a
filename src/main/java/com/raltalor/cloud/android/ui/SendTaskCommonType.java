/*
 * A Gson TypeToken for CommonVO that the send-task activity uses as the target type when parsing
 * the assignment reply; it holds that activity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

 /**
 *派任务界面SendTaskCommonType类
 *
 */
class SendTaskCommonType extends TypeToken<CommonVO> {
    final OrderDetailSendTaskActivity activity;

    SendTaskCommonType(OrderDetailSendTaskActivity context) {
        this.activity = context;
    }
}
