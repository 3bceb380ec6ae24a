package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.CommonVO;

import okhttp3.Call;

/**
 * Handles the reply to a user info change. It hides the loading dialog, parses the body into the
 * activity's commonVO and toasts the result. On success it reloads the user info with asycData().
 */
class UserInfoUpdateCallback extends StringCallback {
    final PersonalInfoActivity activity;

    UserInfoUpdateCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.loadingDialog.hide();
        // Duration 0 is Toast.LENGTH_SHORT. This path calls Toast directly with the activity
        // context instead of going through ToastUtil.
        Toast.makeText(this.activity.mContext, "无法连接到服务器：请求超时", 0).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        this.activity.loadingDialog.hide();
        if (response == null) {
            ToastUtil.showShort("修改失败");
            return;
        }
        this.activity.commonVO = this.activity.gson.fromJson(response.toString(), this.activity.commonType);
        if (this.activity.commonVO == null) {
            ToastUtil.showShort("修改失败");
        } else if (this.activity.commonVO.getResCode().equals("0")) {
            ToastUtil.showShort("修改失败：" + this.activity.commonVO.getResDesc());
        } else {
            ToastUtil.showShort("修改成功");
            this.activity.asycData();
        }
    }
}
