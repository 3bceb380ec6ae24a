/*
 * Finishes an operation request for BandTaskLinesTodayActivity: hides the loading view, parses the
 * reply into the activity's commonVO, then either shows success and closes the screen or shows a
 * failure toast.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.CommonVO;

import okhttp3.Call;

class CommonResultCallback extends StringCallback {
    final BandTaskLinesTodayActivity activity;

    CommonResultCallback(BandTaskLinesTodayActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        this.activity.loadingView.hide();
        if (response == null) {
            ToastUtil.showShort("操作失败");
            return;
        }
        this.activity.commonVO = this.activity.gson.fromJson(response.toString(), this.activity.commonVOType);
        if (this.activity.commonVO == null) {
            ToastUtil.showShort("操作失败");
            return;
        }
        // Only code "0" is a failure here; any other code, for example "2", is treated as success
        // and finishes the activity.
        if (this.activity.commonVO.getResCode().equals("0")) {
            ToastUtil.showShort("操作失败：" + this.activity.commonVO.getResDesc());
            return;
        }
        ToastUtil.showShort("操作成功");
        this.activity.finish();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.loadingView.hide();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }
}
