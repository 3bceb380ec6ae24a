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
            case R.id.back_layout:
                activity.finish();
                break;
            case R.id.setting_update_password_rl:
                intent = new Intent(activity.mContext, UpdatePasswordActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.tv_user_agreement:
                intent = new Intent(activity.mContext, UserAgreementActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.about_rl: {
                intent = new Intent(activity.mContext, NewsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("htmlTitle", "关于我们");
                bundle.putSerializable("htmlUrl", "http://articles.example/about-us");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            }
            case R.id.contact_rl:
                activity.createContactPopupWindow();
                break;
            case R.id.clear_rl:
                activity.createClearCachePopupWindow();
                break;
            default:
        }
    }
}
