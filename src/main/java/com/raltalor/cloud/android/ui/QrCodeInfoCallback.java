/*
 * Handles the reply to a QR code info request for AccountActivity. onResponse casts the body to a
 * String for handleQrResponse, which hides the loading dialog and parses the body into the
 * activity's cardInfoVO. On success it copies the result's datas list into dataList before
 * iniQrAdapter runs. Every failure, including onError, shows the no-data layout and a toast.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

class QrCodeInfoCallback extends StringCallback {
    final AccountActivity activity;

    QrCodeInfoCallback(AccountActivity activity) {
        this.activity = activity;
    }

    public void handleQrResponse(final String response, int id) {
        activity.loadingDialog.hide();
        if (response == null) {
            activity.viewNoDataLayout();
            ToastUtil.showShort("获取二维码信息失败");
        } else {
            activity.cardInfoVO = activity.gson.fromJson(response.toString(), activity.commonVOType);
            // 判断是否请求到数据
            if (activity.cardInfoVO == null) {
                activity.viewNoDataLayout();
                ToastUtil.showShort("获取二维码信息失败");
            } else {
                // 判断返回码  1：成功；0：失败
                if (activity.cardInfoVO.getResCode().equals("0")) {
                    activity.viewNoDataLayout();
                    ToastUtil.showShort("获取二维码信息失败：" + activity.cardInfoVO.getResDesc());
                } else {
                    // 处理数据，初始化界面
                    activity.dataList = activity.cardInfoVO.getResult().getDatas();
                    // Any code other than "0" lands here, and dataList is replaced before
                    // iniQrAdapter runs.
                    activity.iniQrAdapter();
                }
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingDialog.hide();
        activity.viewNoDataLayout();
        String str = "无法连接到服务器：请求超时";
        ToastUtil.showShort(str);
    }

    @Override
    public void onResponse(Object response, int id) {
        this.handleQrResponse((String) response, id);
    }
}
