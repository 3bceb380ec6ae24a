/*
 * Handles the server reply to the change-password POST that UpdatePasswordHandler sends, reaching
 * the activity through that handler. onResponse casts the raw body to String and passes it to
 * handleChangePasswordResponse. That method closes the loading dialog, parses the JSON and reports
 * the outcome by toast; onError covers a failed connection.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import okhttp3.Call;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.util.PreferencesUtil;

class ChangePasswordCallback2 extends StringCallback {
    final UpdatePasswordHandler handler;

    ChangePasswordCallback2(UpdatePasswordHandler handler) {
        this.handler = handler;
    }

    public void handleChangePasswordResponse(String response, int id) {
        if (response == null) {
            handler.activity.loadingDialog.close();
            Toast.makeText(handler.activity.getApplicationContext(), "登录失败：服务器异常", Toast.LENGTH_SHORT).show();
        } else {
            // The body is parsed with the activity's shared gson and type token into
            // changePasswordVo, which replaces any earlier result.
            handler.activity.changePasswordVo = handler.activity.gson.fromJson(response.toString(), handler.activity.type);
            handler.activity.loadingDialog.close();
            if (handler.activity.changePasswordVo != null) {
                // A resCode of "0" counts as failure and shows the server's resDesc; any other
                // code counts as success. equals is called on getResCode(), so the code must be
                // present.
                if (handler.activity.changePasswordVo.getResCode().equals("0")) {
                    Toast.makeText(handler.activity.getApplicationContext(), "修改密码失败：" + handler.activity.changePasswordVo.getResDesc(), Toast.LENGTH_SHORT).show();
                } else {
                    // On success the phone and new password are saved through PreferencesUtil
                    // before the activity finishes.
                    PreferencesUtil.rememberUserNameAndPassword(handler.activity.phone, handler.activity.password);
                    Toast.makeText(handler.activity.getApplicationContext(), "修改密码成功", Toast.LENGTH_SHORT).show();
                    handler.activity.finish();

                }
            } else {
                Toast.makeText(handler.activity.getApplicationContext(), "修改密码失败：服务器异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Closes the dialog opened by the submit click so the screen does not stay blocked after a
        // network failure.
        handler.activity.loadingDialog.close();
        Toast.makeText(handler.activity.getApplicationContext(), "无法连接到服务器：请求超时", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleChangePasswordResponse((String) response, id);

    }

}
