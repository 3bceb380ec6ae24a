package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

class FeedbackClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_order_service_back_text:
                activity.finish();
                break;
            case R.id.activity_feed_back_sure_text:
                if (activity.isAllowSend()) {
                    activity.asycData();
                }
                break;
        }
    }
}
