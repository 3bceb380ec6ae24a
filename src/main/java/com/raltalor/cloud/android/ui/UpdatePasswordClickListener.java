/*
 * Handles taps on UpdatePasswordActivity's password-reset screen. The get-code button checks the
 * phone number and asks the SMS SDK to send a code for country code 86. It then disables itself
 * and starts a countdown thread. The submit button checks the phone, code and both password
 * fields, shows a loading dialog and submits the code to the SDK. The SDK's reply comes back later
 * through UpdatePasswordSmsEventHandler into UpdatePasswordHandler, which makes the actual
 * password-change request.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.Toast;

import cn.smssdk.SMSSDK;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.util.StringUtil;
import com.raltalor.cloud.android.widget.LoadingProgressDialog;

class UpdatePasswordClickListener implements View.OnClickListener {
    final UpdatePasswordActivity activity;

    UpdatePasswordClickListener(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_forget_password_back:
                activity.finish();
                break;
            case R.id.activity_forget_get_var_code_layout:
                // The network check comes before input checks, so offline users see the no-network
                // toast even when the phone field is empty.
                if (NetworkManager.isNetworkConnected()) {
                    // The trimmed phone is stored on the activity, where UpdatePasswordHandler and
                    // ChangePasswordCallback2 later read activity.phone.
                    activity.phone = activity.activity_forget_phone_edit_text.getText().toString().trim();
                    if (StringUtil.isBlank(activity.phone)) {
                        Toast.makeText(activity.getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!StringUtil.isMobileNO(activity.phone)) {
                        Toast.makeText(activity.getApplicationContext(), "手机号输入有误！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 调用接口，获取验证码状态
                    SMSSDK.getVerificationCode("86", activity.phone);
                    // 点击发送验证码后开始30秒倒计时
                    activity.activity_forget_get_var_code_layout.setClickable(false);
                    // Clickable was just turned off, so a second tap cannot start another
                    // countdown thread while this one runs.
                    activity.i = 30;
                    // The post-decrement shows 30 and leaves i at 29. Each handler tick then shows
                    // i and decrements it, so the thread's 30 ticks display 29 down to 0.
                    activity.activity_forget_get_var_code_layout.setText("重新发送(" + activity.i-- + ")");
                    // The first tick is sent at once and the rest one second apart. The label goes
                    // 30, 29 almost immediately, then down to 0, and is reset after about 30
                    // seconds.
                    new Thread(new VerificationCountdownRunnable2(this)).start();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "未连接网络，无法获取验证码!", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.activity_forget_send_button:
                // The phone is read again here instead of reusing the get-code value, so a number
                // edited after requesting a code is what gets checked and submitted.
                activity.phone = activity.activity_forget_phone_edit_text.getText().toString().trim();
                // Checks run in order: phone, code, new password, confirmation, then whether the
                // two match. Only the first failure is shown.
                String var = activity.activity_forget_var_code_edit_text.getText().toString().trim();
                String password = activity.activity_forget_password_edit_text.getText().toString().trim();
                String passwordSure = activity.activity_forget_password_sure_edit_text.getText().toString().trim();
                if (StringUtil.isBlank(activity.phone)) {
                    Toast.makeText(activity.getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!StringUtil.isMobileNO(activity.phone)) {
                    Toast.makeText(activity.getApplicationContext(), "手机号输入有误！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtil.isBlank(var)) {
                    Toast.makeText(activity.getApplicationContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (StringUtil.isBlank(password)) {
                    Toast.makeText(activity.getApplicationContext(), "请输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // isPassWord applies to both password fields; per its toast text, the rule is at
                // least six characters.
                if (!StringUtil.isPassWord(password)) {
                    Toast.makeText(activity.getApplicationContext(), "新密码输入有误:密码至少6位", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (StringUtil.isBlank(passwordSure)) {
                    Toast.makeText(activity.getApplicationContext(), "请再次输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!StringUtil.isPassWord(passwordSure)) {
                    Toast.makeText(activity.getApplicationContext(), "再次输入密码有误:密码至少6位", Toast.LENGTH_SHORT).show();
                    return;
                }

                // UpdatePasswordHandler compares the two fields again after the SDK confirms the
                // code, reading them fresh at that time.
                if (!password.equals(passwordSure)) {
                    Toast.makeText(activity.getApplicationContext(), "两次输入的新密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (NetworkManager.isNetworkConnected()) {
                    // The dialog is created once and kept on the activity, so
                    // UpdatePasswordHandler and ChangePasswordCallback2 can close it when replies
                    // arrive.
                    if (activity.loadingDialog == null) {
                        activity.loadingDialog = new LoadingProgressDialog(activity);
                    }
                    // The dialog stays open until an SDK error, a failed server reply or a server
                    // response closes it.
                    activity.loadingDialog.show("正在提交申请...");
                    // 提交验证码校验
                    SMSSDK.submitVerificationCode("86", activity.phone, activity.activity_forget_var_code_edit_text.getText().toString().trim());
                } else {
                    Toast.makeText(activity.getApplicationContext(), "未连接网络，无法修改密码!", Toast.LENGTH_SHORT).show();
                }

                break;
            // Any other view id returns without action.
            default:
                return;
        }

    }
}
