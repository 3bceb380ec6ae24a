/*
 * Handles the scan detail screen's buttons. Back closes the screen. OK wraps the scanned content
 * from htmlUrl in a new QrInfo, makes it the only entry of qrInfoList, and calls asycSendData to
 * submit it.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.QrInfo;

import java.util.ArrayList;

class UserScanClickListener implements View.OnClickListener {
    final UserScanDetailActivity activity;

    UserScanClickListener(UserScanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_back:
                activity.finish();
                break;
            case R.id.activity_ok:
                QrInfo qrInfo = new QrInfo();
                qrInfo.setContent(activity.htmlUrl);
                activity.qrInfoList = new ArrayList<QrInfo>();
                activity.qrInfoList.add(qrInfo);
                activity.asycSendData();
                break;

            default:
                break;
        }

    }

}
