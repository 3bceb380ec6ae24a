/*
 * Handles the register screen's clicks: back, requesting an SMS verification code, submitting the
 * form, toggling the agreement checkbox and opening the user agreement page. Requesting a code
 * starts a VerifyCodeCountdown thread whose tick messages RegisterHandler renders on the code
 * button. Submitting checks the fields locally and then only asks the SMS SDK to verify the code.
 * RegisterHandler sends the actual registration request when it receives the matching SMS event.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.smssdk.SMSSDK;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.util.StringUtil;
import com.raltalor.cloud.android.widget.LoadingProgressDialog;

class RegisterClickListener
  implements View.OnClickListener {
  final RegisterActivity activity;

  RegisterClickListener(RegisterActivity registerActivity) {
    this.activity = registerActivity;
  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.activity_back:
        activity.finish();
        break;
      case R.id.activity_forget_get_var_code_layout:
        if (NetworkManager.isNetworkConnected()) {
          // The trimmed phone is kept on the activity, where the submit branch and RegisterHandler
          // also use it.
          activity.phone = activity.activity_forget_phone_edit_text.getText().toString().trim();
          if (StringUtil.isBlank(activity.phone)) {
            Toast.makeText(activity.getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
          } else {
            if (StringUtil.isMobileNO(activity.phone)) {
              SMSSDK.getVerificationCode("86", activity.phone);
              // The button stays unclickable until the countdown's -8 message re-enables it, so
              // another tap cannot request a second code meanwhile.
              activity.activity_forget_get_var_code_layout.setClickable(false);
              activity.i = 30;
              // Post-decrement shows "(30)" and leaves i at 29; the thread's 30 ticks then show 29
              // down to 0, one second apart, before the label resets.
              activity.activity_forget_get_var_code_layout.setText("重新发送(" + activity.i-- + ")");
              new Thread(new VerifyCodeCountdown(this)).start();
              // This break skips the toast below, so only a number failing isMobileNO reaches it.
              break;
            }
            Toast.makeText(activity.getApplicationContext(), "手机号输入有误！", Toast.LENGTH_SHORT).show();
          }
        } else {
          Toast.makeText(activity.getApplicationContext(), "未连接网络，无法获取验证码!", Toast.LENGTH_SHORT).show();
          break;
        }
        break;
      // Checks run in order and stop at the first failure: phone present, phone format, code
      // present, password present and passing isPassWord, confirmation present and passing it,
      // then both passwords equal.
      case R.id.activity_send_button: {
        activity.phone = activity.activity_forget_phone_edit_text.getText().toString().trim();
        String verifyCode = activity.activity_forget_var_code_edit_text.getText().toString().trim();
        String password = activity.activity_forget_password_edit_text.getText().toString().trim();
        String passwordAgain = activity.activity_forget_password_sure_edit_text.getText().toString().trim();
        if (StringUtil.isBlank(activity.phone)) {
          Toast.makeText(activity.getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
        } else {
          if (!StringUtil.isMobileNO(activity.phone)) {
            Toast.makeText(activity.getApplicationContext(), "手机号输入有误！", Toast.LENGTH_SHORT).show();
            break;
          }
          if (StringUtil.isBlank(verifyCode)) {
            Toast.makeText(activity.getApplicationContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
            break;
          }
          if (StringUtil.isBlank(password)) {
            Toast.makeText(activity.getApplicationContext(), "请输入新密码", Toast.LENGTH_SHORT).show();
            break;
          }
          if (!StringUtil.isPassWord(password)) {
            Toast.makeText(activity.getApplicationContext(), "密码输入有误:密码至少6位", Toast.LENGTH_SHORT).show();
            break;
          }
          if (StringUtil.isBlank(passwordAgain)) {
            Toast.makeText(activity.getApplicationContext(), "请再次输入密码", Toast.LENGTH_SHORT).show();
            break;
          }
          if (!StringUtil.isPassWord(passwordAgain)) {
            Toast.makeText(activity.getApplicationContext(), "再次输入密码有误:密码至少6位", Toast.LENGTH_SHORT).show();
            break;
          }
          if (!password.equals(passwordAgain)) {
            Toast.makeText(activity.getApplicationContext(), "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            break;
          }
          // Connectivity is checked only after all local validation, so input errors are still
          // reported while offline.
          if (NetworkManager.isNetworkConnected()) {
            // One dialog is created lazily and reused; it stays open until RegisterHandler or
            // RegisterCallback closes it.
            if (activity.loadingDialog == null) {
              activity.loadingDialog = new LoadingProgressDialog(activity);
            }
            activity.loadingDialog.show("正在提交申请...");
            // The SDK's verdict arrives later as an SMS event, and RegisterHandler then re-checks
            // the passwords and posts the registration.
            SMSSDK.submitVerificationCode("86", activity.phone, activity.activity_forget_var_code_edit_text.getText().toString().trim());
            break;
          }
          Toast.makeText(activity.getApplicationContext(), "未连接网络，无法修改密码!", Toast.LENGTH_SHORT).show();
        }
        break;
      }
      case R.id.agree_image_layout:
        // The tag must already hold a Boolean, because unboxing a null tag here throws; it records
        // whether the agreement is checked.
        if ((Boolean) activity.agree_image.getTag() == true) {
          activity.agree_image.setTag(false);
          activity.agree_image.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_reg_checkbox_checked_none));
          // Unchecking disables and greys the submit button, so the form can only be submitted
          // while the agreement is checked.
          activity.activity_send_button.setClickable(false);
          activity.activity_send_button.setBackground(activity.getResources().getDrawable(R.drawable.shape_change_password_button_gray));
        } else {
          activity.agree_image.setTag(true);
          activity.agree_image.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_reg_checkbox_checked));
          activity.activity_send_button.setClickable(true);
          activity.activity_send_button.setBackground(activity.getResources().getDrawable(R.drawable.shape_change_password_button_green));
          break;
        }
        break;
      case R.id.user_agreement_layout:
        // NewsDetailActivity receives its title and page URL as the htmlTitle and htmlUrl
        // serializable extras.
        Intent intent = new Intent(activity.mContext, NewsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("htmlTitle", "示例用户协议");
        bundle.putSerializable("htmlUrl", "http://articles.example/user-agreement");
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
  }
}
