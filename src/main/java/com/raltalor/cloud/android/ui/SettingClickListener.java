/*
 * Dispatches taps on the settings screen. Back finishes the activity, and three rows open
 * UpdatePasswordActivity, UserAgreementActivity, or NewsDetailActivity with an about-us title and
 * URL. The contact and sign-out entries hand off to the activity's popup builders. Unknown ids
 * fall to an empty default.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltalor.cloud.android.R;

class SettingClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.activity_setting_back:
                activity.finish();
                break;
            case R.id.personal_setting_update_password_layout:
                intent = new Intent(activity.mContext, UpdatePasswordActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.personal_setting_user_agreement_layout:
                intent = new Intent(activity.mContext, UserAgreementActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.personal_setting_about_layout: {
                // NewsDetailActivity gets its page through the htmlTitle and htmlUrl serializable
                // extras, the same keys RegisterClickListener uses for the user agreement.
                intent = new Intent(activity.mContext, NewsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("htmlTitle", "关于我们");
                bundle.putSerializable("htmlUrl", "http://articles.example/about-us");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            }
            case R.id.personal_setting_contact_layout:
                // ContactClickListener handles this popup's call and cancel buttons, dismissing
                // mContactPopupWindow and nulling it.
                activity.createContactPopupWindow();
                break;
            case R.id.activity_personal_sign_out_button:
                activity.createClearCachePopupWindow();
                break;
            default:
        }
    }
}
