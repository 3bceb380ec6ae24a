/*
 * Handles clicks from the address editing popup: it first dismisses the activity's popup window,
 * then starts GPS only when the GPS item was tapped.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

class AddressEditClickListener implements android.view.View.OnClickListener {
    final AddressEditActivity activity;

    AddressEditClickListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The field is set to null after dismissing so the activity can tell that no popup is
        // open. Any click closes the popup, even one with no action.
        if (this.activity.mPopupWindow != null) {
            this.activity.mPopupWindow.dismiss();
            this.activity.mPopupWindow = null;
        }
        switch (v.getId()) {
            case R.id.item_popupwindows_gps:
                this.activity.openGPS();
                return;
            default:
                return;
        }
    }
}
