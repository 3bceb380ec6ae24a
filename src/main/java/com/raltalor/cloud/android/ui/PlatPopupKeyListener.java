/*
 * Dismisses the select-plat popup on any key event and sets its field to null. It returns false so
 * the key is not consumed and normal handling still runs.
 */
package com.raltalor.cloud.android.ui;

import android.view.KeyEvent;
import android.view.View;

class PlatPopupKeyListener implements View.OnKeyListener {
    final BandTaskLinesActivity activity;

    PlatPopupKeyListener(BandTaskLinesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (activity.mSelectPlatPopupWindow != null) {
            activity.mSelectPlatPopupWindow.dismiss();
            activity.mSelectPlatPopupWindow = null;
        }
        return false;
    }
}
