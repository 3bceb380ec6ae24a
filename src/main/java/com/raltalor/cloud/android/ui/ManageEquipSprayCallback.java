/*
 * Handles the reply to a spray width edit. It hides the loading view, parses the body into the
 * activity's commonVO and reports the result by toast. Only a parsed reply whose resCode is not
 * "0" counts as success; that path calls updatePFText so the shown width matches the saved value.
 * A network error, a null body or a null parse result shows a failure message instead.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.CommonVO;

import okhttp3.Call;

/**
 * 编辑设备喷幅请求回调
 */
class ManageEquipSprayCallback extends StringCallback {
    final /* synthetic */ ManageEquipActivity activity;

    ManageEquipSprayCallback(ManageEquipActivity this$0) {
        this.activity = this$0;
    }

    public void onError(Call call, Exception e, int id) {
        this.activity.loadingView.hide();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    public void onResponse(Object response, int id) {
        handleEditSprayResult((String) response, id);
    }

    public void handleEditSprayResult(String response, int id) {
        this.activity.loadingView.hide();
        if (response == null) {
            ToastUtil.showShort("操作失败");
            return;
        }
        this.activity.commonVO = this.activity.gson.fromJson(response.toString(), this.activity.commonVOType);
        if (this.activity.commonVO != null) {
            // "0" marks failure, and the server's resDesc is appended to the toast.
            if (this.activity.commonVO.getResCode().equals("0")) {
                ToastUtil.showShort("操作失败：" + this.activity.commonVO.getResDesc());
                return;
            }
            ToastUtil.showShort("操作成功");
            this.activity.updatePFText();
            return;
        }
        ToastUtil.showShort("操作失败");
    }
}
