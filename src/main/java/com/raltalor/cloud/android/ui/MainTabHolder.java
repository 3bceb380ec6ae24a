/*
 * Groups the icon, indicator and label views of one tab on the main screen, together with the
 * owning activity.
 */
package com.raltalor.cloud.android.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class MainTabHolder {
    public ImageView icon;
    public ImageView indicator;
    final /* synthetic */ MainActivity activity;
    public TextView label;

    MainTabHolder(MainActivity this$0) {
        this.activity = this$0;
    }
}
