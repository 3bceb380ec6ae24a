/*
 * Closes DownLoadAppActivity when the one matched view id is clicked; every other id is ignored.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

class DownLoadAppClickListener implements View.OnClickListener {
    final DownLoadAppActivity activity;

    DownLoadAppClickListener(DownLoadAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            // This case has no body, so it falls out of the switch into finish().
            case 2131689670:
        }
        this.activity.finish();
    }
}
