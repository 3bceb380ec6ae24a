/*
 * Handles the server reply to the request that adds the chosen Uav items to a task, and reads and
 * writes state on the owning OrderDetailTaskAddUavActivity. onResponse casts the body to String
 * and passes it to handleAddUavResponse. That method hides the loading dialog, parses the body
 * with the activity's gson and type into its commonVO, and then either toasts the failure or hands
 * the selection back to the caller. onError only hides the dialog and toasts a timeout.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.CommonVO;


import okhttp3.Call;

class AddUavCallback extends StringCallback {
    final OrderDetailTaskAddUavActivity activity;

    AddUavCallback(OrderDetailTaskAddUavActivity orderDetailTaskAddUavActivity) {
        this.activity = orderDetailTaskAddUavActivity;
    }

    public void handleAddUavResponse(String response, int id) {
        this.activity.loadingDialog.hide();
        if (response == null) {
            ToastUtil.showShort("添加农机失败");
            return;
        }
        this.activity.commonVO = this.activity.gson.fromJson(response.toString(), this.activity.type);
        if (this.activity.commonVO != null) {
            // A resCode of "0" counts as failure, and the toast shows the server's resDesc; any
            // other code is success.
            if (this.activity.commonVO.getResCode().equals("0")) {
                ToastUtil.showShort("添加农机失败：" + this.activity.commonVO.getResDesc());
                return;
            }
            ToastUtil.showShort("添加成功");
            Intent intent = new Intent(this.activity.mContext, OrderDetailViewTaskActivity.class);
            intent.putExtra("selectedUavList", this.activity.selectedUavList);
            // -1 is Activity.RESULT_OK, so the screen that started this one gets the intent
            // carrying selectedUavList as its result before this activity finishes.
            this.activity.setResult(-1, intent);
            this.activity.finish();
            return;
        }
        ToastUtil.showShort("添加农机失败");
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.loadingDialog.hide();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    @Override
    public void onResponse(Object response, int id) {
        handleAddUavResponse((String) response, id);
    }
}
