/*
 * Any click on the guide screen saves the guide-page status through PreferencesUtil, then opens
 * SplashActivity and finishes the guide.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;

import com.raltalor.cloud.android.util.PreferencesUtil;

class GuideClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PreferencesUtil.saveLoadGuidPageStatus();
        activity.startActivity(new Intent(activity, SplashActivity.class));
        activity.finish();
    }
}
