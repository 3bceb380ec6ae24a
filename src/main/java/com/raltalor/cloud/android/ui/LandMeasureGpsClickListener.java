/*
 * Handles clicks inside the GPS prompt popup. Every click first dismisses and clears the popup.
 * Only view id 2131690243 then calls openGPS on the activity.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

class LandMeasureGpsClickListener implements View.OnClickListener {

    final /* synthetic */ LandMeasureToolActivity activity;

    LandMeasureGpsClickListener(LandMeasureToolActivity this$0) {
        this.activity = this$0;
    }

    public void onClick(View view) {
        if (this.activity.mPopupWindow != null) {
            this.activity.mPopupWindow.dismiss();
            this.activity.mPopupWindow = null;
        }
        switch (view.getId()) {
            case 2131690243:
                this.activity.openGPS();
                return;
            default:
                return;
        }
    }
}
