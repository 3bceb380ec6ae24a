/*
 * Handles the reply to the pesticide list request of OrderDetailViewDoseActivity and switches that
 * screen between its content, no-connection and no-data states. The parsed DosePesticidesListVo
 * and its data list are stored on the activity for initData to use. A network error and a null
 * body both lead to the no-connection layout.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.DosePesticidesListVo;


import okhttp3.Call;

class DosePesticidesCallback extends StringCallback {
    final OrderDetailViewDoseActivity activity;

    DosePesticidesCallback(OrderDetailViewDoseActivity orderDetailViewDoseActivity) {
        this.activity = orderDetailViewDoseActivity;
    }

    public void handleDosePesticidesResponse(String response, int id) {
        this.activity.loadingDialog.hide();
        if (response == null) {
            this.activity.viewNoConnectLayout();
            ToastUtil.showShort("获取农药信息失败");
            return;
        }
        this.activity.dosePesticidesListVo = this.activity.gson.fromJson(response.toString(), this.activity.dosePesticidesType);
        // If gson yields null, the handler returns with no toast and no layout change, so whatever
        // layout was showing stays.
        if (this.activity.dosePesticidesListVo == null) {
            return;
        }
        // resCode "0" means the server refused; the no-connection layout is reused for this case.
        if (this.activity.dosePesticidesListVo.getResCode().equals("0")) {
            this.activity.viewNoConnectLayout();
            ToastUtil.showShort("获取农药信息失败：" + this.activity.dosePesticidesListVo.getResDesc());
            return;
        }
        this.activity.mDosePesticidesList = this.activity.dosePesticidesListVo.getResult().getDatas();
        // The list is stored before this check. An empty list, for example size 0, shows the
        // no-data layout instead of calling initData.
        if (this.activity.mDosePesticidesList.size() > 0) {
            this.activity.initData();
        } else {
            this.activity.viewNoDataLayout();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.loadingDialog.hide();
        this.activity.viewNoConnectLayout();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    @Override
    public void onResponse(Object response, int id) {
        handleDosePesticidesResponse((String) response, id);
    }
}
