/*
 * Handles the reply to the join-team submission. It hides the loading view, parses the body into
 * the activity's commonVO and reports the outcome by toast. Only a parsed reply whose resCode is
 * not "0" counts as success, and only success closes the activity.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.CommonVO;

import okhttp3.Call;

class JoinTeamSubmitCallback extends StringCallback {
    final /* synthetic */ JoinTeamActivity activity;

    JoinTeamSubmitCallback(JoinTeamActivity this$0) {
        this.activity = this$0;
    }

    public void onError(Call call, Exception e, int id) {
        this.activity.loadingView.hide();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    public void onResponse(Object response, int id) {
        handleSubmitResult((String) response, id);
    }

    public void handleSubmitResult(String response, int id) {
        this.activity.loadingView.hide();
        if (response == null) {
            ToastUtil.showShort("操作失败");
            return;
        }
        this.activity.commonVO = this.activity.gson.fromJson(response.toString(), this.activity.commonVOType);
        if (this.activity.commonVO != null) {
            // "0" means failure; the server's resDesc is appended so the user sees the reason.
            if (this.activity.commonVO.getResCode().equals("0")) {
                ToastUtil.showShort("操作失败：" + this.activity.commonVO.getResDesc());
                return;
            }
            ToastUtil.showShort("提交成功");
            this.activity.finish();
            return;
        }
        ToastUtil.showShort("操作失败");
    }
}
