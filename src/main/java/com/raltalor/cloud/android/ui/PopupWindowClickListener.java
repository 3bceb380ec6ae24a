/*
 * Closes the GPS prompt of MonitorActivity and then opens the location settings when its open
 * button is tapped; clicks on any other view id fall through the switch and do nothing.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

/**
 * GPS popup of MonitorActivity: "open" closes the popup and opens the location settings.
 */
class PopupWindowClickListener implements View.OnClickListener {
    final MonitorActivity activity;

    PopupWindowClickListener(MonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_gps:
                // The popup may already be gone, so it is dismissed only if present; setting the
                // field to null afterwards lets the activity see that no prompt is showing and
                // build a new one next time.
                if (activity.mPopupWindow != null) {
                    activity.mPopupWindow.dismiss();
                    activity.mPopupWindow = null;
                }
                activity.openGPS();
                break;
        }
    }
}
