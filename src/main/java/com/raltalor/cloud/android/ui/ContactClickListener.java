/*
 * Handles the two buttons of the settings screen's contact popup. Both dismiss the popup and clear
 * the activity's reference to it, and the call button then opens the phone dialer with a preset
 * number. Any other view id does nothing.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ContactClickListener implements View.OnClickListener {
    final SettingActivity activity;

    ContactClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // call button
            case 2131690216:
                activity.mContactPopupWindow.dismiss();
                activity.mContactPopupWindow = null;
                // DIAL only fills the number into the dialer, so the user still has to place the
                // call.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:01000000000"));
                activity.startActivity(intent);
                break;
            // cancel button
            case 2131690217:
                activity.mContactPopupWindow.dismiss();
                activity.mContactPopupWindow = null;
                break;
            default:
                break;
        }
    }
}
