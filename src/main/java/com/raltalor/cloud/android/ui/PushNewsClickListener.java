/*
 * Handles the back button of the news detail screen by starting SplashActivity and then finishing.
 * Leaving the news page therefore goes through the splash screen instead of just returning to the
 * activity below.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;

import com.raltalor.cloud.android.R;

class PushNewsClickListener implements View.OnClickListener {
    final PushNewsActivity activity;

    PushNewsClickListener(PushNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_news_detail_back:
                Intent intent = new Intent(this.activity.mContext, SplashActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
