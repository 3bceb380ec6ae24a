/*
 * Turns messages for the register screen into UI changes. It handles countdown ticks and the end
 * of the countdown from VerifyCodeCountdown. It also handles SMS SDK events forwarded by
 * SmsEventHandler2, which carry the event in arg1, the result in arg2 and the payload in obj.
 * After a successful verification event it posts the registration request, and RegisterCallback
 * handles the reply.
 */
package com.raltalor.cloud.android.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.OkHttpUtils;

import java.util.HashMap;

class RegisterHandler extends Handler {
  final RegisterActivity activity;

  RegisterHandler(RegisterActivity registerActivity) {
    this.activity = registerActivity;
  }

  public void handleMessage(Message message) {
    // -9: countdown tick, -8: countdown finished, otherwise an SMS SDK event
    if (message.what == -9) {
      // Shows the current count and then decrements the activity's shared counter, which
      // RegisterClickListener set before starting the thread.
      activity.activity_forget_get_var_code_layout.setText("重新发送(" + activity.i-- + ")");
    } else if (message.what == -8) {
      activity.activity_forget_get_var_code_layout.setText("获取验证码");
      activity.activity_forget_get_var_code_layout.setClickable(true);
    } else {
      int event = message.arg1;
      int result = message.arg2;
      Object data = message.obj;
      Log.e("event", "event=" + event);
      if (result == -1) {
        if (event == 3) {
          // The passwords are re-read from the fields when the event arrives, since they can be
          // edited after the submit click validated them.
          String password = activity.activity_forget_password_edit_text.getText().toString().trim();
          String passwordAgain = activity.activity_forget_password_sure_edit_text.getText().toString().trim();
          // For this event the payload is read as a map, and its "phone" entry replaces the phone
          // typed into the form.
          activity.phone = (String) ((HashMap<?, ?>) data).get("phone");
          if (!password.equals(passwordAgain)) {
            if (activity.loadingDialog != null)
              activity.loadingDialog.close();
            Toast.makeText(activity.getApplicationContext(), "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
          } else {
            // Sends only the phone and password, as form parameters named exactly phonenNmber and
            // passWord.
            OkHttpUtils.post().url("register/addAgronomists.jspx").addParams("phonenNmber", activity.phone).addParams("passWord", password).build().execute(new RegisterCallback(this));
          }
        } else if (event == 2) {
          Toast.makeText(activity.getApplicationContext(), "验证码已经发送", Toast.LENGTH_SHORT).show();
        } else {
          ((Throwable) data).printStackTrace();
          if (activity.loadingDialog != null)
            activity.loadingDialog.close();
          Toast.makeText(activity.getApplicationContext(), "验证码错误!", Toast.LENGTH_SHORT).show();
        }
      }
      else {
        // Any result other than -1 closes the dialog and asks the user to request a new code.
        if (activity.loadingDialog != null)
          activity.loadingDialog.close();
        Toast.makeText(activity.getApplicationContext(), "验证码错误或已失效,请重新获取验证码!", Toast.LENGTH_SHORT).show();
      }
    }
  }
}
