package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.raltalor.cloud.android.R;

/**
 * Clicks of the QR code picker: back closes it, send hands the selected codes back under
 * "selectedQrInfo", and the empty layout reloads the list.
 */
class UserSelectClickListener implements View.OnClickListener {
    final UserSelectQrActivity activity;

    UserSelectClickListener(UserSelectQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_back:
                activity.finish();
                break;
            case R.id.activity_send_button:
                Intent intent = new Intent();
                intent.putExtra("selectedQrInfo", activity.selectedQrInfo);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            case R.id.data_null_layout:
                activity.initListView();
                break;
        }
    }
}
