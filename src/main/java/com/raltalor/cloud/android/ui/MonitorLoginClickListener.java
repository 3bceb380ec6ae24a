/*
 * Dispatches clicks on the login screen. The two clean buttons empty their fields, the send button
 * logs in through MonitorLoginActivity.loginServer, and the register and forgot-password links
 * open their screens.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;

import com.raltalor.cloud.android.R;

class MonitorLoginClickListener implements android.view.View.OnClickListener {
    final MonitorLoginActivity activity;

    MonitorLoginClickListener(MonitorLoginActivity activitylogin) {
        activity = activitylogin;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_monitor_login_user_name_clean:
                // The field is only cleared when it has text; an empty field is left untouched.
                if (!activity.activity_monitor_login_user_name_edit_text
                        .getText().toString().isEmpty()) {
                    activity.activity_monitor_login_user_name_edit_text
                            .setText("");
                }
                break;
            case R.id.activity_monitor_login_user_password_clean:
                if (!activity.activity_monitor_login_user_password_edit_text
                        .getText().toString().isEmpty()) {
                    activity.activity_monitor_login_user_password_edit_text
                            .setText("");
                }
                break;
            case R.id.activity_monitor_login_send_button:
                // isAllowLogin gates the request. The values passed on are trimmed, so leading or
                // trailing spaces typed by the user never reach loginServer.
                if (activity.isAllowLogin()) {

                    String username = activity.activity_monitor_login_user_name_edit_text
                            .getText().toString().trim();
                    String password = activity.activity_monitor_login_user_password_edit_text
                            .getText().toString().trim();
                    activity.loginServer(username, password);

                }

                break;
            case R.id.activity_login_register:
                activity.startActivity(new Intent(activity.mContext,
                        RegisterActivity.class));
                break;
            case R.id.activity_monitor_login_forget_password:
                activity.startActivity(new Intent(activity.mContext,
                        ForgetPasswordActivity.class));
                break;
        }
    }
}
