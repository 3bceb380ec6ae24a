/*
 * Handles the reply to uploading scanned codes from OrderTaskDetailQrActivity. It closes the
 * loading dialog and parses the body into the activity's commonVO. It then either toasts the
 * failure reason or, on success, toasts and finishes the activity.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.CommonVO;

import okhttp3.Call;

class QrSubmitCallback extends StringCallback {
    final OrderTaskDetailQrActivity activity;

    QrSubmitCallback(OrderTaskDetailQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.loadingDialog.close();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        this.activity.loadingDialog.close();
        if (response == null) {
            ToastUtil.showShort("提交二维码信息失败");
            return;
        }
        this.activity.commonVO = this.activity.gson.fromJson(response.toString(), this.activity.commonType);
        if (this.activity.commonVO == null) {
            ToastUtil.showShort("提交二维码信息失败");
        } else if (this.activity.commonVO.getResCode().equals("0")) {
            ToastUtil.showShort("提交二维码信息失败：" + this.activity.commonVO.getResDesc());
        } else {
            ToastUtil.showShort("提交成功");
            this.activity.finish();
        }
    }
}
