/*
 * Routes clicks on the about screen by view id. Back closes AppDownLoadActivity, the download row
 * starts DownLoadAppActivity, and the update button hands off to the activity's asycVersion. Ids
 * that match no case do nothing.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;

import com.raltalor.cloud.android.R;

/**
 * Clicks of the about screen: back, open the app download page, check for an update.
 */
class AboutClickListener implements View.OnClickListener {
    final AppDownLoadActivity activity;

    AboutClickListener(AppDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_back:
                activity.finish();
                break;
            case R.id.activity_about_download_app_layout:
                Intent intent = new Intent(activity, DownLoadAppActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.activity_about_check_update_button:
                activity.asycVersion();
                break;
        }
    }
}
