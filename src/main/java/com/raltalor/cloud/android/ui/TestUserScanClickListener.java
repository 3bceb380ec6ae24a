/*
 * Click handler for TestUserScanActivity: a tap on the activity_back view finishes the activity,
 * and any other view id is ignored.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

class TestUserScanClickListener implements View.OnClickListener {
    final TestUserScanActivity activity;

    TestUserScanClickListener(TestUserScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_back:
                activity.finish();
                break;
        }
    }

}
