package com.raltalor.cloud.android.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Password field watcher of the login screen: keeps the cursor at the end and shows the clear
 * button only while the field holds text.
 */
class PasswordWatcher implements TextWatcher {
    final MonitorLoginActivity activity;

    PasswordWatcher(MonitorLoginActivity activitylogin) {
        activity = activitylogin;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        if (s.length() != 0) {
            // 将焦点放在文字后面
            activity.activity_monitor_login_user_password_edit_text.setSelection(s
                    .length());
            // 当输入框中的字符个数不为0的时候显示清空按钮
            activity.activity_monitor_login_user_password_clean
                    .setVisibility(View.VISIBLE);
        } else {
            // 当输入框中的字符个数为0的时候隐藏清空按钮
            activity.activity_monitor_login_user_password_clean
                    .setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
