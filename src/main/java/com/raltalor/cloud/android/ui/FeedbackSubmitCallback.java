/*
 * Handles the server reply to a feedback submission for FeedbackActivity. onResponse casts the
 * body to a String and passes it to handleResponse. That method closes the loading dialog before
 * anything else, parses the body with the activity's Gson and type into responseVo, and toasts the
 * outcome; only a success finishes the activity. onError closes the dialog and shows a timeout
 * toast.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

class FeedbackSubmitCallback extends StringCallback {
    final FeedbackActivity activity;

    FeedbackSubmitCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(final String response, int id) {
        activity.loadingDialog.close();
        if (response != null) {
            activity.responseVo = activity.gson.fromJson(response.toString(), activity.type);
            // 判断是否请求到数据
            if (activity.responseVo != null) {
                // 判断返回码  1：成功；0：失败
                if (activity.responseVo.getResCode().equals("1")) {
                    // Here success requires the code to equal "1" exactly; "0" or any other code
                    // goes to the failure toast with the server's description.
                    Toast.makeText(activity.mContext, "提交成功", Toast.LENGTH_SHORT ).show();
                    activity.finish();
                } else {
                    Toast.makeText(activity.mContext, "提交失败：" + activity.responseVo.getResDesc(), Toast.LENGTH_SHORT ).show();
                }
            } else {
                // 未请求到数据
                Toast.makeText(activity.mContext, "提交失败：服务器异常", Toast.LENGTH_SHORT ).show();
            }
        } else {
            // 未请求到数据
            Toast.makeText(activity.mContext, "提交失败：服务器异常", Toast.LENGTH_SHORT ).show();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingDialog.close();
        String str = "无法连接到服务器：请求超时";
        Toast.makeText(activity.mContext, str, Toast.LENGTH_SHORT ).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        this.handleResponse((String) response, id);
    }
}
