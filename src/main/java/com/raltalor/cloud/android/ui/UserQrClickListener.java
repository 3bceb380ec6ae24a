/*
 * Routes clicks on the QR list screen's header and empty state. Back closes the activity, the QR
 * button opens the scan screen, and tapping the empty-data layout calls initListView again as a
 * retry.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;

import com.raltalor.cloud.android.R;

class UserQrClickListener implements View.OnClickListener {
    final UserQrActivity activity;

    UserQrClickListener(UserQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_back:
                activity.finish();
                break;
            case R.id.activity_qr:
                Intent intent = new Intent(activity, TestUserScanActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.data_null_layout:
                activity.initListView();
                break;
            default:
                break;
        }
    }
}
