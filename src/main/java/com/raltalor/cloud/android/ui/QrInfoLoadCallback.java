/*
 * Handles the reply to a QR info request for OrderTaskDetailQrActivity. It closes the loading
 * dialog and parses the body into the activity's qrGetInfoVo using its Gson and type. On success
 * it replaces the activity's qrInfoList and rebuilds the adapter.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.QrInfoVo;

import okhttp3.Call;

class QrInfoLoadCallback extends StringCallback {
    final OrderTaskDetailQrActivity activity;

    QrInfoLoadCallback(OrderTaskDetailQrActivity activity) {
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
            ToastUtil.showShort("获取二维码信息失败");
            return;
        }
        this.activity.qrGetInfoVo = this.activity.gson.fromJson(response.toString(), this.activity.type);
        if (this.activity.qrGetInfoVo == null) {
            ToastUtil.showShort("获取二维码信息失败");
        } else if (this.activity.qrGetInfoVo.getResCode().equals("0")) {
            ToastUtil.showShort("获取二维码信息失败：" + this.activity.qrGetInfoVo.getResDesc());
        } else {
            this.activity.qrInfoList = this.activity.qrGetInfoVo.getResult().getDatas();
            this.activity.iniQrAdapter();
        }
    }
}
