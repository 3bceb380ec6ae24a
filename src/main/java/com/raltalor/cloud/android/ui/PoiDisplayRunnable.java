package com.raltalor.cloud.android.ui;

/**
 * Runs on the UI thread once the places around a point are parsed: hides the loading view and
 * lists them.
 */
class PoiDisplayRunnable implements Runnable {
    final AddressEditActivity activity;

    PoiDisplayRunnable(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.hide();
        activity.iniPoiListAdapter();
    }
}
