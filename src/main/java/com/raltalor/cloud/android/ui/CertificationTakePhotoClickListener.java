/*
 * Handles the two choices in the take-photo popup: it first dismisses and drops the popup, then
 * either launches the system image picker or asks the activity to capture a photo.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class CertificationTakePhotoClickListener implements View.OnClickListener {
    final CertificationUnFinishActivity activity;

    CertificationTakePhotoClickListener(CertificationUnFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The null check covers a click after the popup was already cleared; nulling the field
        // keeps a stale popup from being dismissed twice.
        if (this.activity.mTakePhotoPopupWindow != null) {
            this.activity.mTakePhotoPopupWindow.dismiss();
            this.activity.mTakePhotoPopupWindow = null;
        }
        switch (view.getId()) {
            default:
                return;
            case 2131690247:
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The picked image comes back through the activity's onActivityResult with request
                // code 4020.
                this.activity.startActivityForResult(intent, 4020);
                return;
            // This case has no body, so its id falls out of the switch into takePhotoByCapture();
            // unmatched ids return through default.
            case 2131690246:
        }
        this.activity.takePhotoByCapture();
    }
}
