/*
 * Routes clicks from the download activity's update popup and download-failure popup by view id.
 * Cancel buttons dismiss their popup and clear its field. The update OK button also starts
 * asycApp, and the failure OK button opens the system application settings screen.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.raltalor.cloud.android.R;

class AppDownLoadClickListener implements View.OnClickListener {
    final AppDownLoadActivity activity;
    AppDownLoadClickListener(AppDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.pop_update_cancle_layout:
                activity.mUpdatePopupWindow.dismiss();
                activity.mUpdatePopupWindow = null;
                break;
            case R.id.pop_download_fail_ok_layout:
                intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                activity.startActivity(intent);
                break;
            case R.id.pop_download_fail_cancle_layout:
                // Only the failure popup is checked for null before dismissing; the update cases
                // call dismiss directly.
                if (activity.mDownLoadFailPopupWindow != null) {
                    activity.mDownLoadFailPopupWindow.dismiss();
                    activity.mDownLoadFailPopupWindow = null;
                }
                break;
            case R.id.pop_update_ok_layout:
                // The update popup is dismissed and cleared before asycApp runs, so the download
                // starts after the prompt is gone.
                activity.mUpdatePopupWindow.dismiss();
                activity.mUpdatePopupWindow = null;
                activity.asycApp();
                break;
        }
    }
}
