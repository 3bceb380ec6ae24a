package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.view.View;

/**
 * Layout changes of the map on the real-time detail screens. osmdroid's MapController already
 * replays the zoom and animateTo made before the first layout, so nothing more is done here.
 */
class MapLayoutChangeListener implements View.OnLayoutChangeListener {
    final Activity activity;

    MapLayoutChangeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }
}
