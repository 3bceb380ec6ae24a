/*
 * Handles the two buttons of the sign-out popup. Both dismiss it and null the field, so a later
 * popup is built fresh. Confirm also finishes the page, stores empty strings as the remembered
 * user name and password, and starts the login screen.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.util.PreferencesUtil;

/**
 * 退出登录
 */

class MonitorPersonalSignOutClickListener implements View.OnClickListener {
    final MonitorPersonalActivity activity;

    MonitorPersonalSignOutClickListener(MonitorPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_out_cancle_layout: {// popup_cancel
                activity.mSignOutPopupWindow.dismiss();
                activity.mSignOutPopupWindow = null;
                break;
            }
            case R.id.sign_out_ok_layout: {// popup_confirm
                activity.mSignOutPopupWindow.dismiss();
                activity.mSignOutPopupWindow = null;
                activity.finish();
                PreferencesUtil.rememberUserNameAndPassword("", "");

                Intent intent = new Intent(activity.mContext, MonitorLoginActivity.class);
                // NEW_TASK combined with CLEAR_TASK removes every activity in the task, so Back
                // cannot return to the logged-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
