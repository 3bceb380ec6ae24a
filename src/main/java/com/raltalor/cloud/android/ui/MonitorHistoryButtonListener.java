/*
 * Click handler for MonitorHistoryItemActivity's map screen. It swaps the tile source, enters,
 * leaves, clears and undoes enclosure (area marking) mode, zooms, recenters and slides the data
 * panel. Every branch works directly on the activity's fields. The enclosure branches change the
 * shared currentGPList and redraw it with showEnclosureMarker, and MonitorHistoryTouchListener and
 * the marker gesture listener edit that same list.
 */
package com.raltalor.cloud.android.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;
import com.raltalor.cloud.android.widget.GoogleChinaVectorSource;

import java.util.List;

import org.osmdroid.views.overlay.Overlay;

class MonitorHistoryButtonListener implements View.OnClickListener {
    final MonitorHistoryItemActivity activity;

    MonitorHistoryButtonListener(MonitorHistoryItemActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_monitor_map_source:
                // isRasterTile tells which source is active. A click installs the other source
                // class, shows the matching icon and flips the flag, so the three must always
                // change together.
                if (activity.isRasterTile) {
                    activity.mMapView.setTileSource(new GoogleChinaVectorSource());
                    Drawable drawable = activity.getResources().getDrawable(
                            R.drawable.monitor_map_d);
                    activity.activity_monitor_map_source_ico.setImageDrawable(drawable);
                    activity.isRasterTile = false;
                } else {
                    activity.mMapView.setTileSource(new GoogleChinaTileSource());
                    Drawable drawable = activity.getResources().getDrawable(
                            R.drawable.monitor_map_s);
                    activity.activity_monitor_map_source_ico.setImageDrawable(drawable);
                    activity.isRasterTile = true;
                }
                break;
            case R.id.monitor_history_item_back:
                activity.finish();
                break;
            case R.id.monitor_history_item_show_all:
                activity.showAllHistory();
                break;
            case R.id.monitor_history_item_enclosure:
                // Entering the mode hides this button, so the mode is turned off only through the
                // mesasure_back branch, which also restores the buttons.
                activity.mEnclosure = !activity.mEnclosure;
                /*********圈地*****************/
                if (activity.mEnclosure) {
                    activity.monitor_history_item_enclosure.setVisibility(View.GONE);
                    activity.monitor_history_item_mesasure_back.setVisibility(View.VISIBLE);
                    activity.monitor_history_item_enclosure_clear.setVisibility(View.VISIBLE);
                    activity.monitor_history_item_points_back.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.monitor_history_item_mesasure_back:
                // 取消圈地：清除圈地点并移除圈地图层
                activity.mEnclosure = false;
                // For each overlay whose class is exactly OSMEnclosureMarkerOverlay, the points
                // are cleared and the empty list is redrawn before that overlay is removed from
                // the map.
                List<Overlay> mapOverlays = activity.mMapView.getOverlays();

                for (int i = 0; i < mapOverlays.size(); i++) {
                    if (mapOverlays.get(i).getClass().equals(OSMEnclosureMarkerOverlay.class)) {
                        if (!activity.currentGPList.isEmpty())
                            activity.currentGPList.clear();
                        activity.showEnclosureMarker(activity.currentGPList);

                        mapOverlays.remove(i);
                    }
                }
                // Puts the buttons back to the state they had before enclosure mode started.
                activity.monitor_history_item_enclosure.setVisibility(View.VISIBLE);
                activity.monitor_history_item_mesasure_back.setVisibility(View.GONE);
                activity.monitor_history_item_enclosure_clear.setVisibility(View.GONE);
                activity.monitor_history_item_points_back.setVisibility(View.GONE);

                break;
            case R.id.monitor_history_item_enclosure_clear:
                // Clear drops all points but leaves enclosure mode on, then redraws the empty
                // list.
                if (!activity.currentGPList.isEmpty())
                    activity.currentGPList.clear();
                activity.showEnclosureMarker(activity.currentGPList);
                break;
            case R.id.monitor_history_item_points_back:
                //按后退时，将上一步未完成的画框消除
                if (activity.mEnclosure) {
                    // Undo drops only the newest point; for example, with points A, B and C, C is
                    // removed and A and B are redrawn. Nothing happens when the list is empty or
                    // the mode is off.
                    if (activity.currentGPList.size() > 0) {
                        activity.currentGPList.remove(activity.currentGPList.size() - 1);
                        activity.showEnclosureMarker(activity.currentGPList);
                    }
                }

                break;
            case R.id.monitor_history_item_center:
                activity.showLoaction();
                break;
            case R.id.monitor_history_item_zoomin:
                activity.mController.zoomIn();
                break;
            case R.id.monitor_history_item_zoomout:
                activity.mController.zoomOut();
                break;
            case R.id.monitor_history_item_data_open:
                // Each branch acts only in the matching visibility state, so a second click cannot
                // replay the animation. Opening the panel hides the open button, the operation
                // controls and the logo, and closing it shows them again.
                if (activity.monitor_history_item_data_layout.getVisibility() == View.GONE) {
                    activity.monitor_history_item_data_layout.setVisibility(View.VISIBLE);
                    activity.monitor_history_item_data_layout.startAnimation(activity.toUpAnimation);
                    activity.monitor_history_item_data_open.setVisibility(View.GONE);
                    activity.monitor_history_item_operation.setVisibility(View.GONE);
                    activity.monitor_history_detail_map_logo.setVisibility(View.GONE);
                }
                break;

            case R.id.monitor_history_item_data_close:
                if (activity.monitor_history_item_data_layout.getVisibility() == View.VISIBLE) {
                    activity.monitor_history_item_data_layout.setVisibility(View.GONE);
                    activity.monitor_history_item_data_layout.startAnimation(activity.toDownAnimation);
                    activity.monitor_history_item_data_open.setVisibility(View.VISIBLE);
                    activity.monitor_history_item_operation.setVisibility(View.VISIBLE);
                    activity.monitor_history_detail_map_logo.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }
}
