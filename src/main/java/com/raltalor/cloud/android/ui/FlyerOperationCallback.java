/*
 * Handles the reply to an operation request sent from FlyerOraActivity. onResponse casts the body
 * to a String for handleOperationResponse, which hides the loading dialog, parses the body into
 * the activity's shared commonVO and toasts the result. On success it calls asycData to reload the
 * team data. onError hides the dialog and shows a timeout toast.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

class FlyerOperationCallback extends StringCallback {
    final FlyerOraActivity activity;

    FlyerOperationCallback(FlyerOraActivity activity) {
        this.activity = activity;
    }

    public void handleOperationResponse(final String response, int id) {
        activity.loadingDialog.hide();
        if (response == null) {
            ToastUtil.showShort("操作失败");
        } else {
            activity.commonVO = activity.gson.fromJson(response.toString(), activity.commonVOType);
            // 判断是否请求到数据
            if (activity.commonVO == null) {
                ToastUtil.showShort("操作失败");
            } else {
                // 判断返回码  1：成功；0：失败
                if (activity.commonVO.getResCode().equals("0")) {
                    ToastUtil.showShort("操作失败：" + activity.commonVO.getResDesc());
                } else {
                    // Any code other than "0" counts as success, so the screen is reloaded after
                    // every reply that is not a failure.
                    ToastUtil.showShort("操作成功");
                    // 重新加载数据，刷新界面
                    activity.asycData();
                }
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingDialog.hide();
        String str = "无法连接到服务器：请求超时";
        ToastUtil.showShort(str);
    }

    @Override
    public void onResponse(Object response, int id) {
        this.handleOperationResponse((String) response, id);
    }
}
