/*
 * Dialog click listener that sets the owning download activity's isCancel flag to true, whatever
 * button index the dialog reports.
 */
package com.raltalor.cloud.android.ui;

import android.content.DialogInterface;

class AppDownLoadCancelListener implements DialogInterface.OnClickListener {
    final AppDownLoadActivity activity;
    AppDownLoadCancelListener(AppDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.isCancel = true;
    }
}
