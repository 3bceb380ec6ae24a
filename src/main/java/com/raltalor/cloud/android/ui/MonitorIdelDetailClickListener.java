/*
 * Routes clicks on the machine idle-detail screen to actions on fields of
 * MonitorIdelDetailActivityMachine. It switches the tile source between vector and raster, slides
 * the data panel open or closed, zooms, and recentres the map. It also drives geofence editing:
 * entering edit mode, undoing the last point, clearing points and leaving edit mode. Edit mode is
 * the shared mEnclosure flag, which the activity's touch and gesture listeners read before adding
 * or moving points in currentGPList. Each change to that list is followed by showEnclosureMarker
 * so the map redraws.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;
import com.raltalor.cloud.android.widget.GoogleChinaVectorSource;

import java.util.List;

import org.osmdroid.views.overlay.Overlay;

class MonitorIdelDetailClickListener implements android.view.View.OnClickListener {
    final MonitorIdelDetailActivityMachine activity;

    MonitorIdelDetailClickListener(MonitorIdelDetailActivityMachine activitymachine) {
        activity = activitymachine;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 切换图层
            case R.id.activity_monitor_map_source:
                // isRasterTile records which source is showing. The icon is set to the source just
                // switched to, and the flag is flipped last so the next click reverses the switch.
                if (activity.isRasterTile) {
                    activity.mMapView.setTileSource(new GoogleChinaVectorSource());
                    activity.activity_monitor_map_source_ico.setImageDrawable(activity
                            .getResources().getDrawable(
                                    R.drawable.monitor_vector));
                    activity.isRasterTile = false;
                } else {
                    activity.mMapView.setTileSource(new GoogleChinaTileSource());
                    activity.activity_monitor_map_source_ico.setImageDrawable(activity
                            .getResources().getDrawable(
                                    R.drawable.monitor_raster));
                    activity.isRasterTile = true;
                }
                break;
            // 下拉
            case R.id.monitor_history_idel_detail_data_open:
                // Opening only runs while the panel is hidden, so repeated taps do nothing. It
                // hides the open button, the operation bar and the map logo so they don't sit over
                // the panel.
                if (activity.monitor_history_idel_detail_data_layout.getVisibility() == View.GONE) {
                    activity.monitor_history_idel_detail_data_layout
                            .setVisibility(View.VISIBLE);
                    activity.monitor_history_idel_detail_data_layout
                            .startAnimation(activity.toUpAnimation);
                    activity.monitor_history_idel_detail_data_open
                            .setVisibility(View.GONE);
                    activity.monitor_history_idel_detail_operation
                            .setVisibility(View.GONE);
                    activity.monitor_history_detail_map_logo
                            .setVisibility(View.GONE);
                }
                break;
            // 上拉
            case R.id.monitor_history_idel_detail_data_close:
                // Mirror of the open case: it only acts while the panel is visible and restores
                // the three controls hidden on open.
                if (activity.monitor_history_idel_detail_data_layout.getVisibility() == View.VISIBLE) {
                    activity.monitor_history_idel_detail_data_layout
                            .setVisibility(View.GONE);
                    activity.monitor_history_idel_detail_data_layout
                            .startAnimation(activity.toDownAnimation);
                    activity.monitor_history_idel_detail_data_open
                            .setVisibility(View.VISIBLE);
                    activity.monitor_history_idel_detail_operation
                            .setVisibility(View.VISIBLE);
                    activity.monitor_history_detail_map_logo
                            .setVisibility(View.VISIBLE);
                }
                break;
            // 返回
            case R.id.monitor_history_idel_detail_back:
                activity.finish();
                break;
            case R.id.monitor_history_idel_detail_zoomin:
                activity.mController.zoomIn();
                break;
            case R.id.monitor_history_idel_detail_zoomout:
                activity.mController.zoomOut();
                break;
            case R.id.monitor_history_idel_detail_center:
                activity.showLoaction();
                break;
            case R.id.monitor_history_idel_detail_enclosure:
                // Only the switch to on changes the buttons. Turning on hides this button, so
                // leaving edit mode goes through the measure-back case, which restores it.
                activity.mEnclosure = !activity.mEnclosure;
                // 开启地理围栏添加
                if (activity.mEnclosure) {
                    activity.monitor_history_idel_detail_enclosure
                            .setVisibility(View.GONE);
                    activity.monitor_history_idel_detail_mesasure_back
                            .setVisibility(View.VISIBLE);
                    activity.monitor_history_idel_detail_enclosure_clear
                            .setVisibility(View.VISIBLE);
                    activity.monitor_history_idel_detail_points_back
                            .setVisibility(View.VISIBLE);
                }
                break;
            case R.id.monitor_history_idel_detail_mesasure_back:
                // mEnclosure is cleared first so the touch listener stops adding points. For each
                // enclosure marker overlay found, the point list is emptied and redrawn before
                // that overlay is detached from the map.
                activity.mEnclosure = false;
                List<Overlay> overlays = activity.mMapView.getOverlays();
                for (int i = 0; i < overlays.size(); i++) {
                    if (overlays.get(i).getClass()
                            .equals(OSMEnclosureMarkerOverlay.class)) {
                        if (!activity.currentGPList.isEmpty()) {
                            activity.currentGPList.clear();
                        }
                        activity.showEnclosureMarker(activity.currentGPList);
                        overlays.remove(i);
                    }
                }
                activity.monitor_history_idel_detail_enclosure
                        .setVisibility(View.VISIBLE);
                activity.monitor_history_idel_detail_mesasure_back
                        .setVisibility(View.GONE);
                activity.monitor_history_idel_detail_enclosure_clear
                        .setVisibility(View.GONE);
                activity.monitor_history_idel_detail_points_back
                        .setVisibility(View.GONE);
                break;
            case R.id.monitor_history_idel_detail_points_back:
                // Undo only works in edit mode with at least one point. Removing index size()-1
                // drops the most recently added point, e.g. three points become two and the
                // markers are redrawn.
                if (activity.mEnclosure) {
                    if (activity.currentGPList.size() > 0) {
                        activity.currentGPList.remove(activity.currentGPList
                                .size() - 1);
                        activity.showEnclosureMarker(activity.currentGPList);
                    }
                }
                break;
            case R.id.monitor_history_idel_detail_enclosure_clear:
                // Clearing redraws even when the list was already empty, so after this button the
                // map always matches currentGPList.
                if (!activity.currentGPList.isEmpty()) {
                    activity.currentGPList.clear();
                }
                activity.showEnclosureMarker(activity.currentGPList);
                break;
        }
    }
}
