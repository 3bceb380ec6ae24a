/*
 * Handles a pick from the select-plat popup list. It dismisses the popup and clears its field,
 * writes the chosen box name into activity.monitor_history_uav_num and runs doSearch.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.AdapterView;

import com.raltalor.cloud.android.model.BoxInfo;

class PlatItemClickListener implements AdapterView.OnItemClickListener {
    final BandTaskLinesActivity activity;

    PlatItemClickListener(BandTaskLinesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's own list, so the adapter must hold the same items the
        // popup shows.
        BoxInfo boxInfo = activity.mUavListAdapter.getItemByPositon(position);
        if (activity.mSelectPlatPopupWindow != null) {
            activity.mSelectPlatPopupWindow.dismiss();
            activity.mSelectPlatPopupWindow = null;
        }
        activity.monitor_history_uav_num.setText(boxInfo.getBoxname());
        activity.doSearch();
    }
}
