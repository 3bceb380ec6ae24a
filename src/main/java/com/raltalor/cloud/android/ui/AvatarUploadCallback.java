/*
 * Receives the reply to an avatar upload. It hides the activity's loading dialog, parses the body
 * with the activity's Gson and shared CommonVO type, and toasts the outcome. On success it also
 * reloads the user data.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.CommonVO;

import okhttp3.Call;

class AvatarUploadCallback extends StringCallback {
    final PersonalInfoActivity activity;

    AvatarUploadCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.loadingDialog.hide();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        this.activity.loadingDialog.hide();
        // A null body is treated as failure before any parsing is tried.
        if (response == null) {
            ToastUtil.showShort("修改头像失败");
            return;
        }
        this.activity.commonVO = this.activity.gson.fromJson(response.toString(), this.activity.commonType);
        if (this.activity.commonVO == null) {
            ToastUtil.showShort("修改头像失败");
        } else if (this.activity.commonVO.getResCode().equals("0")) {
            ToastUtil.showShort("修改头像失败：" + this.activity.commonVO.getResDesc());
        } else {
            ToastUtil.showShort("成功修改头像");
            this.activity.asycData();
        }
    }
}
