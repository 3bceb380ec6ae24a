/*
 * Handles the server reply to a certification submission: it closes the loading dialog, parses the
 * body into the activity's responseVo using the activity's Gson and type token, then either
 * reports success, updates the user's status and closes the screen, or shows a failure toast.
 * Transport failures go to onError, which also closes the dialog before reporting a timeout.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.CertificationResultVo;

import okhttp3.Call;

class CertificationSubmitCallback extends StringCallback {
    final CertificationUnFinishActivity activity;

    CertificationSubmitCallback(CertificationUnFinishActivity activity) {
        this.activity = activity;
    }

    /**
     * Result code "1" alone counts as success; any other code shows the server's resDesc. A null
     * body and a null parse result both show the same generic server-error toast.
     */
    public void handleResponse(String response, int id) {
        this.activity.loadingDialog.close();
        if (response != null) {
            this.activity.responseVo = this.activity.gson.fromJson(response.toString(), this.activity.type);
            if (this.activity.responseVo != null) {
                if (this.activity.responseVo.getResCode().equals("1")) {
                    Toast.makeText(this.activity.mContext, "提交成功", 0).show();
                    // Status "1" and the returned datas are handed to changeUserStatusAndTime
                    // before finish() is called.
                    this.activity.changeUserStatusAndTime("1", this.activity.responseVo.getResult().getDatas());
                    this.activity.finish();
                    return;
                }
                Toast.makeText(this.activity.mContext, "提交失败：" + this.activity.responseVo.getResDesc(), 0).show();
                return;
            }
            Toast.makeText(this.activity.mContext, "提交失败：服务器异常", 0).show();
            return;
        }
        Toast.makeText(this.activity.mContext, "提交失败：服务器异常", 0).show();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.loadingDialog.close();
        Toast.makeText(this.activity.mContext, "无法连接到服务器：请求超时", 0).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }
}
