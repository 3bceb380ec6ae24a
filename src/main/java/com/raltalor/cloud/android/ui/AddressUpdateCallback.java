/*
 * Handles the server reply to an address update started from AddressActivity and stores the parsed
 * CommonVO on that activity. onResponse casts the body to String for handleAddressResponse. Both
 * that method and onError hide the loading dialog first and report the outcome with a toast. Only
 * a parsed reply whose resCode is not "0" sets a result and closes the screen.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.CommonVO;


import okhttp3.Call;

class AddressUpdateCallback extends StringCallback {
    final AddressActivity activity;

    AddressUpdateCallback(AddressActivity addressActivity) {
        this.activity = addressActivity;
    }

    public void handleAddressResponse(String response, int id) {
        this.activity.loadingDialog.hide();
        if (response == null) {
            ToastUtil.showShort("修改地址失败");
            return;
        }
        this.activity.commonVO = this.activity.gson.fromJson(response.toString(), this.activity.type);
        if (this.activity.commonVO != null) {
            // resCode "0" is the failure case, and the toast appends resDesc from the reply.
            if (this.activity.commonVO.getResCode().equals("0")) {
                ToastUtil.showShort("修改地址失败：" + this.activity.commonVO.getResDesc());
                return;
            }
            ToastUtil.showShort("成功修改地址");
            Intent intent = new Intent(this.activity.mContext, PersonalInfoActivity.class);
            // The intent names PersonalInfoActivity but carries no extras, so RESULT_OK (-1) alone
            // tells the caller that the update went through.
            this.activity.setResult(-1, intent);
            this.activity.finish();
            return;
        }
        ToastUtil.showShort("修改地址失败");
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.loadingDialog.hide();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    @Override
    public void onResponse(Object response, int id) {
        handleAddressResponse((String) response, id);
    }
}
