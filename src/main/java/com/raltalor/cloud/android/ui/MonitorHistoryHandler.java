package com.raltalor.cloud.android.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Title state of MonitorHistoryItemActivity: what 1 shows the loading title, what 2 shows the title text again.
 */
class MonitorHistoryHandler extends Handler {
    final MonitorHistoryItemActivity activity;

    MonitorHistoryHandler(MonitorHistoryItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                activity.showTitleLoading();
                break;
            case 2:
                activity.showTitleText();
                break;
        }
    }
}
