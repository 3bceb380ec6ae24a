/*
 * Main-thread Handler for UpdatePasswordActivity that serves two senders. The countdown thread
 * sends tick (-9) and end (-8) messages. UpdatePasswordSmsEventHandler forwards SMS SDK events
 * with event in arg1, result in arg2 and payload in obj. When the SDK confirms the code, the
 * handler re-reads and compares the password fields and posts the phone and password to the
 * change-password endpoint. ChangePasswordCallback2 handles that reply, and error paths close the
 * loading dialog if present and show a toast.
 */
package com.raltalor.cloud.android.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.OkHttpUtils;

import java.util.HashMap;

class UpdatePasswordHandler extends Handler {
    final UpdatePasswordActivity activity;

    UpdatePasswordHandler(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // -9: 倒计时刷新, -8: 倒计时结束, 其余为短信SDK事件
        if (msg.what == -9) {
            // Shows the current i and then decrements it; the click listener left i at 29, so
            // thirty ticks display 29 down to 0.
            activity.activity_forget_get_var_code_layout.setText("重新发送(" + activity.i-- + ")");
        } else if (msg.what == -8) {
            // Restores the label and makes the button clickable again so a new code can be
            // requested.
            activity.activity_forget_get_var_code_layout.setText("获取验证码");
            activity.activity_forget_get_var_code_layout.setClickable(true);
        } else {
            // SDK messages keep what at 0, so they never match the countdown codes above.
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            Log.e("event", "event=" + event);
            // Only result -1 reaches the event checks; any other result treats obj as a Throwable
            // and shows its message.
            if (result == -1) {
                if (event == 3) {// 提交验证码成功
                    // The fields are read now, not at the click, so edits made while the code was
                    // being checked are what get compared and sent.
                    activity.password = activity.activity_forget_password_edit_text.getText().toString().trim();
                    activity.passwordSure = activity.activity_forget_password_sure_edit_text.getText().toString().trim();
                    // The phone sent to the server comes from the SDK payload, a HashMap keyed
                    // "phone", and replaces the value taken from the text field.
                    activity.phone = (String) ((HashMap<?, ?>) data).get("phone");

                    // On a mismatch the dialog is closed here because no server request will
                    // follow to close it.
                    if (!activity.password.equals(activity.passwordSure)) {
                        if (activity.loadingDialog != null) {
                            activity.loadingDialog.close();
                        }
                        Toast.makeText(activity.getApplicationContext(), "两次输入的新密码不一致", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // 修改密码提交
                    OkHttpUtils.post().url("register/changePwd.jspx").addParams("phonenumber", activity.phone).addParams("password", activity.password).build().execute(new ChangePasswordCallback2(this));

                } else if (event == 2) {
                    // Event 2 only confirms the send; the countdown was already started by the
                    // click listener.
                    Toast.makeText(activity.getApplicationContext(), "验证码已经发送", Toast.LENGTH_SHORT).show();
                } else {
                    ((Throwable) data).printStackTrace();
                    // Any other event under result -1 prints obj as a Throwable and is reported as
                    // a wrong or expired code.
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog.close();
                    }
                    Toast.makeText(activity.getApplicationContext(), "验证码错误或已失效,请重新获取验证码!", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.close();
                }
                // The toast shows the message of the Throwable carried in obj.
                Toast.makeText(activity.getApplicationContext(), ((Throwable) data).getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
