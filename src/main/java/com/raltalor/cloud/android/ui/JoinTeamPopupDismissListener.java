/*
 * Dismisses the activity's popup window on click and then nulls the field, so a repeated click
 * finds null and does nothing.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

/**
 * 窗口监听
 */
class JoinTeamPopupDismissListener implements View.OnClickListener {
    final /* synthetic */ JoinTeamActivity activity;

    JoinTeamPopupDismissListener(JoinTeamActivity this$0) {
        this.activity = this$0;
    }

    public void onClick(View v) {
        if (this.activity.mPopupWindow != null) {
            this.activity.mPopupWindow.dismiss();
            this.activity.mPopupWindow = null;
        }
    }
}
