/*
 * Click handler for the help screen; only the monitor_help_back view reacts, finishing the
 * activity, and every other id is ignored.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

class HelpClickListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.monitor_help_back:
                //返回按钮
                activity.finish();
                break;
        }
    }
}
