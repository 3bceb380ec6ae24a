/*
 * Handles the reply to the Uav list request of OrderDetailTaskAddUavActivity, and every path hides
 * the loading dialog first. A null body, a null parse result, resCode "0" or a network error each
 * toast and show the empty Uav layout. A successful reply lets iniUavAdapter build the list.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.UavInfoListVo;


import okhttp3.Call;

class UavInfoCallback extends StringCallback {
    final OrderDetailTaskAddUavActivity activity;

    UavInfoCallback(OrderDetailTaskAddUavActivity orderDetailTaskAddUavActivity) {
        this.activity = orderDetailTaskAddUavActivity;
    }

    public void handleUavInfo(String response, int id) {
        this.activity.loadingDialog.hide();
        if (response == null) {
            ToastUtil.showShort("获取农机信息失败");
            this.activity.viewUavNoDataLayout();
            return;
        }
        // The body is parsed with the activity's UavVoType token into the shared uavInfoListVo
        // field.
        this.activity.uavInfoListVo = this.activity.gson.fromJson(response.toString(), this.activity.UavVoType);
        if (this.activity.uavInfoListVo != null) {
            if (this.activity.uavInfoListVo.getResCode().equals("0")) {
                ToastUtil.showShort("获取农机信息失败：" + this.activity.uavInfoListVo.getResDesc());
                // On failure, tapping the empty layout later requests the list again through
                // UavViewClickListener.
                this.activity.viewUavNoDataLayout();
                return;
            }
            this.activity.iniUavAdapter();
        } else {
            ToastUtil.showShort("获取农机信息失败");
            this.activity.viewUavNoDataLayout();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.loadingDialog.hide();
        ToastUtil.showShort("无法连接到服务器：请求超时");
        this.activity.viewUavNoDataLayout();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleUavInfo((String) response, id);
    }
}
