/*
 * Handles clicks in OrderTaskDetailViewQrActivity. Back closes the activity, and tapping the
 * empty-data layout requests the code list again, which acts as a retry after a failed load.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

class OrderTaskDetailViewClickListener implements View.OnClickListener {
    final OrderTaskDetailViewQrActivity activity;

    OrderTaskDetailViewClickListener(OrderTaskDetailViewQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_back_layout:
                this.activity.finish();
                return;
            case R.id.data_null_layout_flyer:
                this.activity.asycQrData();
                return;
            default:
                return;
        }
    }
}
