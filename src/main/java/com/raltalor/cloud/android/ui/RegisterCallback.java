/*
 * Receives the reply to the registration POST that RegisterHandler sends once the SMS code is
 * verified. Every outcome first closes the activity's loading dialog. The JSON body is parsed with
 * the activity's shared gson into changePasswordVo. A resCode other than "0" opens
 * RegisterSuccessActivity, and any other outcome shows a toast.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.ChangePasswordVo;


import okhttp3.Call;

class RegisterCallback extends StringCallback {
  final RegisterHandler handler;

  RegisterCallback(RegisterHandler registerHandler) {
    this.handler = registerHandler;
  }

  public void handleResponse(String response, int id) {
    if (response == null) {
      handler.activity.loadingDialog.close();
      Toast.makeText(handler.activity.getApplicationContext(), "服务器异常", Toast.LENGTH_SHORT).show();
    } else {
      String str = response.toString();
      handler.activity.changePasswordVo = handler.activity.gson.<ChangePasswordVo>fromJson(str, handler.activity.type);
      handler.activity.loadingDialog.close();
      if (handler.activity.changePasswordVo != null) {
        // As in LoginCallback, "0" means failure, and the server's resDesc is shown to the user.
        if (handler.activity.changePasswordVo.getResCode().equals("0"))
          Toast.makeText(handler.activity.getApplicationContext(), "注册失败：" + handler.activity.changePasswordVo.getResDesc(), Toast.LENGTH_SHORT).show();
        else {
          // Finishing after the start removes the register screen, so back from the success screen
          // cannot return to the filled form.
          Intent intent = new Intent(handler.activity.mContext, RegisterSuccessActivity.class);
          handler.activity.startActivity(intent);
          handler.activity.finish();
        }
      } else {
        Toast.makeText(handler.activity.getApplicationContext(), "注册失败：服务器异常", Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * Timeouts and connection errors end the same way, with the dialog closed so the form stays
   * usable.
   */
  public void onError(Call call, Exception e, int id) {
    handler.activity.loadingDialog.close();
    Toast.makeText(handler.activity.getApplicationContext(), "无法连接到服务器：请求超时", Toast.LENGTH_SHORT).show();
  }

  public void onResponse(Object response, int id) {
    handleResponse((String) response, id);
  }
}
