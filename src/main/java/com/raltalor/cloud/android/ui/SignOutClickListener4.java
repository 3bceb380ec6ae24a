/*
 * Handles the sign-out confirmation popup in settings. Both buttons dismiss mSignOutPopupWindow
 * and null the reference. Confirming also sets a RESULT_OK result, clears the remembered user name
 * and password, and restarts at MonitorLoginActivity in a fresh task.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.frament.PersonalPageFragment;
import com.raltalor.cloud.android.util.PreferencesUtil;

class SignOutClickListener4 implements View.OnClickListener {
    final SettingActivity activity;

    SignOutClickListener4(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_out_cancle_layout:
                activity.mSignOutPopupWindow.dismiss();
                activity.mSignOutPopupWindow = null;
                break;
            case R.id.sign_out_ok_layout:
                activity.mSignOutPopupWindow.dismiss();
                activity.mSignOutPopupWindow = null;
                Intent intent = new Intent(activity.mContext, PersonalPageFragment.class);
                // A -1 (RESULT_OK) result is set before finishing, so whichever screen started
                // settings for a result receives it.
                activity.setResult(-1, intent);
                PreferencesUtil.rememberUserNameAndPassword("", "");
                intent = new Intent(activity.mContext, MonitorLoginActivity.class);
                // NEW_TASK with CLEAR_TASK drops every existing activity in the task, so back
                // cannot return to screens of the signed-out user.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
        }
    }
}
