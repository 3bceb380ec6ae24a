/*
 * Handles the splash screen's login request. It stores the session cookie from the raw response,
 * then parses the JSON body into the activity's loginResponseVo. On success it saves the first
 * returned user record and sets mIsLogin, which SplashHandler reads to choose the home or login
 * screen. Every failure only shows a toast.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.MonitorLoginResponseVo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class LoginCallback extends StringCallback
{
  final SplashActivity activity;

  LoginCallback(SplashActivity splashActivity)
  {
    this.activity = splashActivity;
  }

  public void handleResponse(String response, int id)
  {
    if (response == null) {
      ToastUtil.showShort("登录失败");
      return;
    }
    activity.loginResponseVo = activity.gson.fromJson(response.toString(), activity.type);

    if (activity.loginResponseVo != null)
    {
      // A resCode of "0" is treated as failure, and the server's resDesc is appended to the toast;
      // any other code counts as success.
      if (activity.loginResponseVo.getResCode().equals("0")) {
          ToastUtil.showShort("登录失败：" + activity.loginResponseVo.getResDesc());
      }else{
        // Only element 0 of the result's datas list is saved, so that list must be non-empty
        // whenever the login succeeds.
        PreferencesUtil.seveUserBeanByFastJson(activity.loginResponseVo.getResult().getDatas().get(0));
        activity.mIsLogin = true;
      }
      return;
    }
    ToastUtil.showShort("登录失败");
  }

  public void onError(Call call, Exception e, int id)
  {
    ToastUtil.showShort("无法连接到服务器：请求超时");
  }

  public void onResponse(Object response, int id)
  {
    handleResponse((String)response, id);
  }

  // keeps the session cookie ("name=value" part) for later requests
  public String parseNetworkResponse(Response response, int id) throws IOException {
    // OkHttp's get returns one set-cookie value, the last if there are several; without the
    // header, the stored cookie is left as it was.
    activity.cookieval = response.headers().get("set-cookie");
    if (activity.cookieval != null) {
      activity.sessionid = activity.cookieval.substring(0, activity.cookieval.indexOf(";"));
      PreferencesUtil.addUserCookie(activity.sessionid);
    }
    return response.body().string();
  }
}
