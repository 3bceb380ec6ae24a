/*
 * Click handler for TestScanActivity whose only action is finishing the activity when the
 * activity_back view is tapped; other ids are ignored.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

class TestScanClickListener implements View.OnClickListener {
    final TestScanActivity activity;

    TestScanClickListener(TestScanActivity activity) {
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
