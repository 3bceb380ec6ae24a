/*
 * Receives permission-grant results for MonitorLoginActivity; every request code falls to the
 * default branch, so a grant triggers no action here.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.util.PermissionUtils;

class MonitorLoginPermissionListener implements PermissionUtils.PermissionGrant {
    final MonitorLoginActivity activity;

    MonitorLoginPermissionListener(MonitorLoginActivity activitylogin) {
        activity = activitylogin;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            default:
                break;
        }
    }
}
