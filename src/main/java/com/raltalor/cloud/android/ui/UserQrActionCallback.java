/*
 * Handles the server reply to an action on the QR list screen. It hides the loading view, parses
 * the body into the activity's shared CommonVO with Gson and the activity's type token, shows a
 * toast, and reloads the list on success. A network error only hides the loader and shows a
 * timeout toast.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

class UserQrActionCallback extends StringCallback {
    final UserQrActivity activity;

    UserQrActionCallback(UserQrActivity activity) {
        this.activity = activity;
    }

    public void handleCommonResponse(String response, int id) {
        activity.loadingView.hide();
        if (response == null) {
            ToastUtil.showShort("操作失败");
        } else {
            activity.commonVO = activity.gson.fromJson(response.toString(), activity.commonType);
            if (activity.commonVO != null) {
                // Only a result code of "0" counts as failure; any other code, not just "1", is
                // treated as success.
                if (activity.commonVO.getResCode().equals("0")) {
                    ToastUtil.showShort("操作失败：" + activity.commonVO.getResDesc());
                } else {
                    ToastUtil.showShort("操作成功");
                    activity.initListView();
                }
            } else {
                ToastUtil.showShort("操作失败");
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.hide();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    @Override
    public void onResponse(Object response, int id) {
        handleCommonResponse((String) response, id);
    }
}
