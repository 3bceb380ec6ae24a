package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.util.PermissionUtils;

/**
 * Permission result of MonitorActivity. A granted permission needs no further step.
 */
class PermissionGrantListener implements PermissionUtils.PermissionGrant {
    final MonitorActivity activity;

    PermissionGrantListener(MonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            default:
                break;
        }
    }
}
