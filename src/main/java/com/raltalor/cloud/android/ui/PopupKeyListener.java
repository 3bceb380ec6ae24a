/*
 * A key listener for the history screen that closes the device-select popup on any key and clears
 * the reference, so the next opening builds a new one. It returns false, so the key event is not
 * consumed.
 */
package com.raltalor.cloud.android.ui;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyListener implements View.OnKeyListener{
    final MonitorHistoryActivity activity;
    PopupKeyListener(MonitorHistoryActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        //关闭弹出窗口
        if (activity.mSelectPlatPopupWindow != null) {
            activity.mSelectPlatPopupWindow.dismiss();
            activity.mSelectPlatPopupWindow = null;
        }
        return false;
    }
}
