/*
 * Handles the reply to the formulation package request of OrderDetailViewFormulationActivity. The
 * body is parsed with the activity's gson and formulaType into its formulaInfoVo. On success the
 * data list goes to iniData. A null body, a null parse result, resCode "0" and a network error
 * each end with a toast once the loading dialog is hidden.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.FormulaInfoVo;


import okhttp3.Call;

class FormulaInfoCallback extends StringCallback {
    final OrderDetailViewFormulationActivity activity;

    FormulaInfoCallback(OrderDetailViewFormulationActivity orderDetailViewFormulationActivity) {
        this.activity = orderDetailViewFormulationActivity;
    }

    public void handleFormulaResponse(String response, int id) {
        this.activity.loadingDialog.hide();
        if (response == null) {
            ToastUtil.showShort("获取飞防套餐信息失败");
            return;
        }
        this.activity.formulaInfoVo = this.activity.gson.fromJson(response.toString(), this.activity.formulaType);
        if (this.activity.formulaInfoVo != null) {
            // resCode "0" marks failure, and the server's resDesc is appended to the toast.
            if (this.activity.formulaInfoVo.getResCode().equals("0")) {
                ToastUtil.showShort("获取飞防套餐信息失败：" + this.activity.formulaInfoVo.getResDesc());
                return;
            }
            // The data list is passed straight to iniData; the activity itself keeps only the
            // whole formulaInfoVo.
            this.activity.iniData(this.activity.formulaInfoVo.getResult().getDatas());
            return;
        }
        ToastUtil.showShort("获取飞防套餐信息失败");
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.loadingDialog.hide();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    @Override
    public void onResponse(Object response, int id) {
        handleFormulaResponse((String) response, id);
    }
}
