/*
 * Handles the two buttons of the photo popup. It dismisses and clears the popup first, then starts
 * either the camera or the image gallery picker for a result.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.raltalor.cloud.android.R;

class TakePhotoClickListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    TakePhotoClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.mTakePhotoPopupWindow != null) {
            this.activity.mTakePhotoPopupWindow.dismiss();
            this.activity.mTakePhotoPopupWindow = null;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_take_photo:
                // The action string is the standard image-capture intent. Request code 4022 marks
                // a camera result and 4020 below marks a gallery pick.
                intent = new Intent("android.media.action.IMAGE_CAPTURE");
                this.activity.startActivityForResult(intent, 4022);
                return;
            case R.id.btn_pick_photo:
                intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                this.activity.startActivityForResult(intent, 4020);
                return;
            default:
                return;
        }
    }
}
