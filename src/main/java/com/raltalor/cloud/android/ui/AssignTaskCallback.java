/*
 * Handles the reply to the task assignment sent from the send-task screen, using fields of
 * OrderDetailSendTaskActivity. The loading dialog is hidden on every path. Each failure shows a
 * toast and leaves the screen open, while success sets an OK result and finishes the activity.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.CommonVO;

import okhttp3.Call;

/**
 *派任务界面AssignTaskCallback类
 *
 */
class AssignTaskCallback extends StringCallback {
    final OrderDetailSendTaskActivity activity;

    AssignTaskCallback(OrderDetailSendTaskActivity context) {
        this.activity = context;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingDialog.hide();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    @Override
    public void onResponse(Object o, int id) {
        processAssignResponse((String) o, id);
    }

    /**
     * An empty body and a body that Gson parses to null both lead to the same plain failure toast.
     */
    public void processAssignResponse(String content, int id) {
        activity.loadingDialog.hide();
        if (content == null) {
            ToastUtil.showShort("分派任务失败");
            return;
        }
        activity.commonVO = activity.gson.fromJson(content.toString(), activity.type);

        if (activity.commonVO == null) {
            ToastUtil.showShort("分派任务失败");
            return;
        }

        String resCode = activity.commonVO.getResCode();
        String resDesc = activity.commonVO.getResDesc();
        // Only "0" means failure, and resDesc is shown with it; any other resCode counts as a
        // successful assignment.
        if (resCode.equals("0")) {
            ToastUtil.showShort("分派任务失败：" + resDesc);
            return;
        } else {
            ToastUtil.showShort("分派成功");
            // The result intent carries no extras, so the caller learns only that RESULT_OK was
            // set.
            Intent intent = new Intent(activity.mContext, OrderDetail2Activity.class);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
