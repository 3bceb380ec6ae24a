/*
 * Handles the reply to the evaluation query on the order evaluation screen. It hides the loading
 * dialog first. An empty or unparsable body shows a server-error toast. Otherwise the parsed
 * evaluationInfoVo is kept on the activity, and iniData is called only when resCode is "1".
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.EvaluationInfoVo;

import okhttp3.Call;

/**
 *订单评价界面EvaluationInfoCallback类
 *
 */
class EvaluationInfoCallback extends StringCallback {
    final OrderDetailEvaluationActivity activity;

    EvaluationInfoCallback(OrderDetailEvaluationActivity context) {
        this.activity = context;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingDialog.hide();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    @Override
    public void onResponse(Object o, int id) {
        processEvaluationResponse((String) o, id);
    }

    public void processEvaluationResponse(String content, int id) {
        activity.loadingDialog.hide();
        if (content == null) {
            ToastUtil.showShort("查询失败：服务器异常");
            return;
        }
        // The result is parsed with the activity's gson and commonType and stored on the activity
        // even when it later turns out to be a failure.
        activity.evaluationInfoVo = activity.gson.fromJson(content.toString(), activity.commonType);

        if (activity.evaluationInfoVo == null) {
            ToastUtil.showShort("查询失败：服务器异常");
            return;
        }

        String resCode = activity.evaluationInfoVo.getResCode();
        String resDesc = activity.evaluationInfoVo.getResDesc();
        // Here success is exactly "1", the reverse of the task callbacks; any other code,
        // including "0", shows the server's resDesc.
        if (resCode.equals("1")) {
            activity.iniData();
        } else {
            ToastUtil.showShort("查询失败：" + resDesc);
            return;
        }
    }
}
