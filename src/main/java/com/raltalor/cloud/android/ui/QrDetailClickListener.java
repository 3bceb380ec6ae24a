/*
 * Handles clicks on the QR detail screen. Only the back control does anything, finishing the
 * activity; every other id is ignored.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

class QrDetailClickListener implements View.OnClickListener {
    final QrDetailActivity activity;

    QrDetailClickListener(QrDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_back:
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
