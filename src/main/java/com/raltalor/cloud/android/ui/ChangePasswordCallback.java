/*
 * Receives the server's reply to the password change that ForgetPasswordHandler posts once the SMS
 * code is accepted. onResponse casts the body to a String and passes it to
 * handleChangePasswordResponse. That method parses it with the activity's Gson and type into the
 * activity's changePasswordVo, closes the loading dialog and shows a toast, finishing the activity
 * on success. onError closes the dialog with a timeout toast and never finishes.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

class ChangePasswordCallback extends StringCallback {
    final ForgetPasswordHandler handler;

    ChangePasswordCallback(ForgetPasswordHandler handler) {
        this.handler = handler;
    }

    public void handleChangePasswordResponse(final String response, int id) {
        if (response == null) {
            handler.activity.loadingDialog.close();
            Toast.makeText(handler.activity.getApplicationContext(),
                    "登录失败：服务器异常", Toast.LENGTH_SHORT).show();

        } else {
            // The parsed object is stored on the activity rather than in a local, replacing any
            // earlier reply.
            handler.activity.changePasswordVo = handler.activity.gson.fromJson(response.toString(), handler.activity.type);
            handler.activity.loadingDialog.close();
            // 判断是否请求到数据
            if (handler.activity.changePasswordVo != null) {
                // 判断返回码  1：成功；0：失败
                if (handler.activity.changePasswordVo.getResCode().equals("0")) {
                    Toast.makeText(handler.activity.getApplicationContext(),
                            "修改密码失败：" + handler.activity.changePasswordVo.getResDesc(), Toast.LENGTH_SHORT).show();
                } else {
                    // Only a result code of "0" counts as failure; any other code, such as "1", is
                    // treated as success and closes the screen.
                    Toast.makeText(handler.activity.getApplicationContext(),
                            "修改密码成功", Toast.LENGTH_SHORT).show();
                    handler.activity.finish();
                }
            } else {
                // 未请求到数据
                Toast.makeText(handler.activity.getApplicationContext(),
                        "修改密码失败：服务器异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        handler.activity.loadingDialog.close();
        Toast.makeText(handler.activity.getApplicationContext(),
                "无法连接到服务器：请求超时", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        this.handleChangePasswordResponse((String) response, id);
    }
}
