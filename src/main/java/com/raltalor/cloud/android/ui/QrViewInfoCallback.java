/*
 * Handles the reply to the code list request of OrderTaskDetailViewQrActivity. Each failure path
 * (network error, null body, null parse result or result code "0") closes the loading dialog and
 * switches to the empty-data layout. Success stores the returned list and builds the adapter.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.QrInfoVo;

import okhttp3.Call;

class QrViewInfoCallback extends StringCallback {
    final OrderTaskDetailViewQrActivity activity;

    QrViewInfoCallback(OrderTaskDetailViewQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.loadingDialog.close();
        // Unlike the scan screen's callback, every failure here also calls viewNoDataLayout, so
        // the screen never stays without either rows or the empty layout.
        this.activity.viewNoDataLayout();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        this.activity.loadingDialog.close();
        if (response == null) {
            this.activity.viewNoDataLayout();
            ToastUtil.showShort("获取二维码信息失败");
            return;
        }
        this.activity.qrGetInfoVo = this.activity.gson.fromJson(response.toString(), this.activity.type);
        if (this.activity.qrGetInfoVo == null) {
            this.activity.viewNoDataLayout();
            ToastUtil.showShort("获取二维码信息失败");
        } else if (this.activity.qrGetInfoVo.getResCode().equals("0")) {
            this.activity.viewNoDataLayout();
            ToastUtil.showShort("获取二维码信息失败：" + this.activity.qrGetInfoVo.getResDesc());
        } else {
            // getResult().getDatas() becomes the activity's qrInfoList, the list that the row
            // click listener indexes by position.
            this.activity.qrInfoList = this.activity.qrGetInfoVo.getResult().getDatas();
            this.activity.iniQrAdapter();
        }
    }
}
