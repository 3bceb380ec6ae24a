/*
 * Handles the reply to the flyer team info query for FlyerOraActivity. onResponse casts the body
 * to a String and passes it to handleOrgResponse. That method hides the loading dialog, parses the
 * body into the activity's orgConInfoVo and, on success, calls iniData to build the screen. Every
 * failure path, including onError, shows a toast and switches to the no-data layout, whose click
 * retries through asycData.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

class OrgConInfoCallback extends StringCallback {
    final FlyerOraActivity activity;

    OrgConInfoCallback(FlyerOraActivity activity) {
        this.activity = activity;
    }

    public void handleOrgResponse(final String response, int id) {
        activity.loadingDialog.hide();
        if (response != null) {
            activity.orgConInfoVo = activity.gson.fromJson(response.toString(), activity.orgType);
            // 判断是否请求到数据
            if (activity.orgConInfoVo != null) {
                // 判断返回码  1：成功；0：失败
                if (activity.orgConInfoVo.getResCode().equals("1")) {
                    // 操作数据，初始化界面
                    activity.iniData();
                } else {
                    // Unlike the operation callbacks, only the exact code "1" counts as success
                    // here.
                    ToastUtil.showShort("查询失败：" + activity.orgConInfoVo.getResDesc());
                    activity.viewNoDataLayout();
                }
            } else {
                // 未请求到数据
                ToastUtil.showShort("查询失败：服务器异常");
                activity.viewNoDataLayout();
            }
        } else {
            // 未请求到数据
            ToastUtil.showShort("查询失败：服务器异常");
            activity.viewNoDataLayout();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingDialog.hide();
        ToastUtil.showShort("无法连接到服务器：请求超时");

        activity.viewNoDataLayout();
    }

    @Override
    public void onResponse(Object response, int id) {
        this.handleOrgResponse((String) response, id);
    }
}
