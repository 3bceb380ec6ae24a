/*
 * Handles the reply to submitting a scanned QR code. It closes the loading dialog and parses the
 * body into the activity's CommonVO. On success it shows a toast and finishes the scan screen. A
 * null body, a null parse result, a failure code or a network error shows a toast and leaves the
 * screen open.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

class UserScanSubmitCallback extends StringCallback {
    final UserScanDetailActivity activity;

    UserScanSubmitCallback(UserScanDetailActivity activity) {
        this.activity = activity;
    }

    public void handleSubmitResponse(String response, int id) {
        activity.loadingDialog.close();
        if (response == null) {
            ToastUtil.showShort("提交二维码信息失败");
        } else {
            activity.commonVO = activity.gson.fromJson(response.toString(), activity.commonType);
            if (activity.commonVO != null) {
                // Result code "0" means failure; every other code counts as success and closes the
                // screen.
                if (activity.commonVO.getResCode().equals("0")) {
                    ToastUtil.showShort("提交二维码信息失败：" + activity.commonVO.getResDesc());
                } else {
                    ToastUtil.showShort("提交成功");
                    activity.finish();
                }
            } else {
                ToastUtil.showShort("提交二维码信息失败");
            }

        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingDialog.close();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    @Override
    public void onResponse(Object response, int id) {
        handleSubmitResponse((String) response, id);
    }
}
