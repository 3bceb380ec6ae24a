/*
 * Click handler for the feedback screen: the back view finishes the activity, and the send button
 * starts the upload through asycData only when isAllowSend approves.
 */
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
            case R.id.feedback_back:
                activity.finish();
                break;
            case R.id.personal_feedback_send_button:
                if (activity.isAllowSend()) {
                    activity.asycData();
                }
                break;
        }
    }
}
