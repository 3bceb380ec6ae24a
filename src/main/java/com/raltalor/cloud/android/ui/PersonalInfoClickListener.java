/*
 * Routes clicks on the personal info screen. Back closes it, the image row opens the photo popup,
 * and the gender row shows the list dialog. The address and name rows open editor screens for a
 * result, each handed the current userInfo in a Bundle.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltalor.cloud.android.R;

class PersonalInfoClickListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    PersonalInfoClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        Intent intent;
        switch (v.getId()) {
            case R.id.activity_back:
                this.activity.finish();
                return;
            case R.id.image_layout:
                this.activity.createTakePhotoPopupWindow();
                return;
            case R.id.address_layout:
                bundle = new Bundle();
                bundle.putSerializable("userInfo", this.activity.userInfo);
                intent = new Intent(this.activity.mContext, AddressActivity.class);
                intent.putExtras(bundle);
                // Request code 999 identifies the address editor's result and 888 the nickname
                // editor's when results come back to this activity.
                this.activity.startActivityForResult(intent, 999);
                return;
            case R.id.name_layout:
                bundle = new Bundle();
                bundle.putSerializable("userInfo", this.activity.userInfo);
                intent = new Intent(this.activity.mContext, NickNameActivity.class);
                intent.putExtras(bundle);
                this.activity.startActivityForResult(intent, 888);
                return;
            case R.id.gender_layout:
                this.activity.showListAlertDialog();
                return;
            default:
                return;
        }
    }
}
