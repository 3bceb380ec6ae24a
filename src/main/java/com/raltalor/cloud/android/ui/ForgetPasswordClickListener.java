/*
 * Drives the forgot-password screen's buttons. The code button checks the phone number, asks the
 * SMS SDK to send a code, disables itself and starts a VerificationCountdownRunnable that ticks
 * the label through the activity's handler. The submit button checks phone, code and both
 * passwords in a fixed order, stopping at the first failure with a toast. It then shows a loading
 * dialog and submits the code to the SMS SDK; the new password is only posted later, by
 * ForgetPasswordHandler, once the SDK reports the code as accepted.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.Toast;

import cn.smssdk.SMSSDK;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.util.StringUtil;
import com.raltalor.cloud.android.widget.LoadingProgressDialog;

class ForgetPasswordClickListener implements View.OnClickListener {
    final ForgetPasswordActivity activity;

    ForgetPasswordClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_forget_password_back:
                //返回按钮
                activity.finish();
                break;
            case R.id.activity_forget_get_var_code_layout:
                //获取验证码点击按钮
                if (NetworkManager.isNetworkConnected()) {
                    // Kept on the activity so the submit path and the handler share it; the
                    // handler later replaces it with the phone the SDK reports.
                    activity.phone = activity.activity_forget_phone_edit_text.getText().toString().trim();
                    if (StringUtil.isBlank(activity.phone)) {
                        Toast.makeText(activity.getApplicationContext(),
                                "请输入手机号", Toast.LENGTH_SHORT).show();
                    } else if (!StringUtil.isMobileNO(activity.phone)) {
                        Toast.makeText(activity.getApplicationContext(),
                                "手机号输入有误！", Toast.LENGTH_SHORT).show();
                    } else {
                        SMSSDK.getVerificationCode("86", activity.phone);
                        // With clicks disabled, a second countdown thread cannot be started while
                        // one runs; ForgetPasswordHandler re-enables the view on its reset
                        // message.
                        activity.activity_forget_get_var_code_layout.setClickable(false);
                        activity.i = 30;
                        // The post-decrement shows the value before lowering it: with i set to 30
                        // the label reads 30 and i becomes 29, so the thirty ticks that follow
                        // show 29 down to 0.
                        activity.activity_forget_get_var_code_layout.setText("重新发送(" + activity.i-- + ")");
                        new Thread(new VerificationCountdownRunnable(this)).start();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(),
                            "未连接网络，无法获取验证码!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.activity_forget_send_button:
                //最后确认修改密码按钮
                activity.phone = activity.activity_forget_phone_edit_text.getText().toString().trim();
                // All fields are trimmed, so input of only spaces counts as blank.
                String code = activity.activity_forget_var_code_edit_text.getText().toString().trim();
                String password = activity.activity_forget_password_edit_text.getText().toString().trim();
                String passwordSure = activity.activity_forget_password_sure_edit_text.getText().toString().trim();
                if (StringUtil.isBlank(activity.phone)) {
                    Toast.makeText(activity.getApplicationContext(),
                            "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (!StringUtil.isMobileNO(activity.phone)) {
                    Toast.makeText(activity.getApplicationContext(),
                            "手机号输入有误！", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isBlank(code)) {
                    Toast.makeText(activity.getApplicationContext(),
                            "请输入验证码", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isBlank(password)) {
                    Toast.makeText(activity.getApplicationContext(),
                            "请输入新密码", Toast.LENGTH_SHORT).show();
                } else if (!StringUtil.isPassWord(password)) {
                    Toast.makeText(activity.getApplicationContext(),
                            "新密码输入有误:密码至少6位", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isBlank(passwordSure)) {
                    Toast.makeText(activity.getApplicationContext(),
                            "请再次输入新密码", Toast.LENGTH_SHORT).show();
                } else if (!StringUtil.isPassWord(passwordSure)) {
                    Toast.makeText(activity.getApplicationContext(),
                            "再次输入密码有误:密码至少6位", Toast.LENGTH_SHORT).show();
                } else if (!password.equals(passwordSure)) {
                    // ForgetPasswordHandler repeats this comparison, re-reading both fields when
                    // the SDK accepts the code.
                    Toast.makeText(activity.getApplicationContext(),
                            "两次输入的新密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    if (NetworkManager.isNetworkConnected()) {
                        // Created once and reused; ChangePasswordCallback closes it without a null
                        // check, and this path sets it before any password change is posted.
                        if (activity.loadingDialog == null)
                            activity.loadingDialog = new LoadingProgressDialog(activity);
                        activity.loadingDialog.show("正在提交申请...");
                        // The verdict is not returned here; it arrives later as an SMS SDK event,
                        // and the handler closes the dialog on failure.
                        SMSSDK.submitVerificationCode("86", activity.phone,
                                activity.activity_forget_var_code_edit_text.getText().toString().trim());
                    } else {
                        Toast.makeText(activity.getApplicationContext(),
                                "未连接网络，无法修改密码!", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
        }
    }
}
