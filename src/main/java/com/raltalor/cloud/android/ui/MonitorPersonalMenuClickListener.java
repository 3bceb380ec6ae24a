/*
 * Routes taps on the personal page's menu rows. Four rows each open another screen through an
 * Intent built from the activity's mContext. The sign-out button id opens the clear-cache popup
 * instead. Ids not listed in the switch are ignored.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;

import com.raltalor.cloud.android.R;

/**
 * 菜单~
 */

class MonitorPersonalMenuClickListener implements View.OnClickListener {
    final MonitorPersonalActivity activity;

    MonitorPersonalMenuClickListener(MonitorPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_personal_qianbao_layout: {// 账户管理
                // Each screen is started on top of this one, and no result is awaited.
                Intent intent = new Intent(activity.mContext, AccountActivity.class);
                activity.startActivity(intent);
                break;
            }
            // This button id leads to createClearCachePopupWindow here. Logging out is handled in
            // MonitorPersonalSignOutClickListener.
            case R.id.activity_personal_sign_out_button: {// 清除缓存
                activity.createClearCachePopupWindow();
                break;
            }

            case R.id.activity_personal_download_layout: {// 应用下载
                Intent intent = new Intent(activity.mContext, AppDownLoadActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.activity_personal_feed_back_layout: {// 意见反馈
                Intent intent = new Intent(activity.mContext, FeedbackActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.activity_personal_setting_layout: {// 设置
                Intent intent = new Intent(activity.mContext, SettingActivity.class);
                activity.startActivity(intent);
                break;
            }

        }
    }
}
