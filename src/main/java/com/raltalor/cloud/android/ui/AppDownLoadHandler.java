/*
 * Turns update-check outcomes posted to the about screen into UI. Up to date, unreadable update
 * info and a missing SD card each get a toast. An available update or a failed download opens one
 * of the activity's popups.
 */
package com.raltalor.cloud.android.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Messages of the about screen; the codes are the activity's UPDATA_NONEED (0), UPDATA_CLIENT (1),
 * GET_UNDATAINFO_ERROR (2), SDCARD_NOMOUNTED (3) and DOWN_ERROR (4).
 */
class AppDownLoadHandler extends Handler {
    final AppDownLoadActivity activity;

    AppDownLoadHandler(AppDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A code outside 0 to 4 matches no case and is ignored.
        switch (msg.what) {
            case 0:
                Toast.makeText(activity.mContext, "已是最新版本", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                activity.createUpdatePopupWindow();
                break;
            case 2:
                Toast.makeText(activity.mContext, "获取服务器更新信息失败", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(activity.mContext, "SD卡不可用", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                activity.createDownLoadFailPopupWindow();
                break;
        }
    }
}
