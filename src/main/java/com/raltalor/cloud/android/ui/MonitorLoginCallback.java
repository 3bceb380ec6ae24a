/*
 * Handles the login request for MonitorLoginActivity. parseNetworkResponse reads the raw response,
 * saves the session cookie and returns the body text. handleLoginResponse parses that text into
 * loginResponseVo and closes the loading dialog. For an accepted role it saves the user and
 * credentials, then opens MainActivity. The name and password are kept from construction so they
 * are remembered only after an accepted login.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.model.UserInfo;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.util.PreferencesUtil;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

class MonitorLoginCallback extends StringCallback {
    final MonitorLoginActivity activity;
    final String userName;
    final String password;

    MonitorLoginCallback(MonitorLoginActivity activitylogin,
                         String name, String pwd) {
        activity = activitylogin;
        userName = name;
        password = pwd;
    }

    @Override
    public void onResponse(String response, int id) {
        this.handleLoginResponse(response, id);
    }

    public void handleLoginResponse(String response, int id) {
        if (response == null) {
            activity.loadingDialog.close();
            ToastUtil.showShort("登录失败");
        } else {
            activity.loginResponseVo = activity.gson.fromJson(response.toString(),
                    activity.type);
            if (activity.loginResponseVo != null) {
                // Result code "0" means the server refused the login, and its description is
                // shown.
                if (activity.loginResponseVo.getResCode().equals("0")) {
                    activity.loadingDialog.close();
                    ToastUtil.showShort("登录失败：" + activity.loginResponseVo.getResDesc());
                } else {
                    // Only the first entry of the result datas is treated as the logged-in user.
                    UserInfo userInfo = (UserInfo) activity.loginResponseVo.getResult().getDatas().get(0);
                    String mrole = userInfo.getRolecode();
                    activity.loadingDialog.close();
                    // Role codes 1, 2 and 3 may enter the app. Any other role gets the
                    // wrong-credentials toast and stays on the login screen without saving
                    // anything.
                    if (mrole.equals("1") || mrole.equals("2") || mrole.equals("3")) {
                        PreferencesUtil.seveUserBeanByFastJson(activity.loginResponseVo.getResult().getDatas().get(0));
                        PreferencesUtil.rememberUserNameAndPassword(userName,
                                password);
                        Intent intent = new Intent(activity.mContext, MainActivity.class);
                        activity.startActivity(intent);
                        ToastUtil.showShort("登录成功");
                        activity.finish();
                    } else {
                        ToastUtil.showShort("用户名或密码错误");
                    }
                }
            } else {
                activity.loadingDialog.close();
                ToastUtil.showShort("登录失败");
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingDialog.close();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        // 拿cookie
        activity.cookieval = response.headers().get("set-cookie");
        if (activity.cookieval != null) {
            // Only the text before the first semicolon is kept, e.g. "SID=abc; Path=/" gives
            // "SID=abc". A header without a semicolon is kept whole.
            int end = activity.cookieval.indexOf(";");
            activity.sessionid = end >= 0
                    ? activity.cookieval.substring(0, end)
                    : activity.cookieval;
            PreferencesUtil.addUserCookie(activity.sessionid);
        }
        // 拿StringResult
        return response.body().string();
    }
}
