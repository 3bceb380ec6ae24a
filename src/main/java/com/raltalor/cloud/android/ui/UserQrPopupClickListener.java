/*
 * Handles the two buttons of the confirmation popup. Both dismiss the popup and set the activity's
 * mPopupWindow to null, so the null check turns a repeated click into a no-op. Only the OK button
 * then starts the delete request.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

class UserQrPopupClickListener implements View.OnClickListener {
    final UserQrActivity activity;

    UserQrPopupClickListener(UserQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_layout:
                if (activity.mPopupWindow != null) {
                    activity.mPopupWindow.dismiss();
                    activity.mPopupWindow = null;
                }
                // The delete request runs even when no popup was showing.
                activity.asycDeleteData();
                break;
            case R.id.cancle_layout:
                if (activity.mPopupWindow != null) {
                    activity.mPopupWindow.dismiss();
                    activity.mPopupWindow = null;
                }
                break;
        }
    }
}
