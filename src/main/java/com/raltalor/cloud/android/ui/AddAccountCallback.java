/*
 * Handles the server reply to an account submission from AddAccountActivity. It hides the
 * activity's loading dialog, parses the body with the activity's Gson into its commonVO field, and
 * then shows either a failure toast or a success toast that closes the activity.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import okhttp3.Call;

class AddAccountCallback extends StringCallback {
    final AddAccountActivity activity;

    AddAccountCallback(AddAccountActivity activityaccount) {
        activity = activityaccount;
    }

    @Override
    public void onResponse(String response, int id) {
        this.handleSubmitResponse(response, id);
    }

    public void handleSubmitResponse(String response, int id) {
        activity.loadingDialog.hide();
        if (response == null) {
            ToastUtil.showShort("提交失败");
        } else {
            activity.commonVO = activity.gson.fromJson(response.toString(),
                    activity.commonVOType);
            if (activity.commonVO != null) {
                // A result code of "0" counts as failure, and the server's description is shown.
                // Any other code counts as success and finishes the activity.
                if (activity.commonVO.getResCode().equals("0")) {
                    ToastUtil.showShort("提交失败：" + activity.commonVO.getResDesc());
                } else {
                    ToastUtil.showShort("提交成功");
                    activity.finish();
                }
            } else {
                ToastUtil.showShort("提交失败");
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingDialog.hide();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }
}
