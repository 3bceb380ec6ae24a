/*
 * Routes clicks on the history-item screen's controls to MonitorHistoryItemControlActivity,
 * reading and writing its fields directly. Besides back, show-all, centre and zoom, it swaps the
 * map between two tile sources, switches enclosure drawing mode with its own button set, edits the
 * drawn point list, and slides a data panel in and out. Enclosure state lives in the activity's
 * mEnclosure flag and currentGPList, which MonitorHistoryItemTouchListener and
 * MonitorHistoryItemGestureListener also change. For that reason every point edit here is followed
 * by showEnclosureMarker to redraw the markers.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;
import com.raltalor.cloud.android.widget.GoogleChinaVectorSource;

import org.osmdroid.views.overlay.Overlay;

class MonitorHistoryItemClickListener implements View.OnClickListener {
    final MonitorHistoryItemControlActivity activity;

    MonitorHistoryItemClickListener(final MonitorHistoryItemControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.monitor_history_item_back:
                activity.finish();
                break;
            case R.id.monitor_history_item_show_all:
                activity.showAllHistory();
                break;
            case R.id.monitor_history_item_center:
                activity.showLoaction();
                break;
            // isRasterTile records the current source: true means GoogleChinaTileSource with the
            // grid icon, false means the vector source with the vector icon. Each click swaps the
            // source, the icon and the flag together so the three stay in step.
            case R.id.activity_monitor_map_source: {
                if (activity.isRasterTile) {
                    activity.mMapView.setTileSource(new GoogleChinaVectorSource());
                    activity.activity_monitor_map_source_ico.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_map_source_vector));
                    activity.isRasterTile = false;
                } else {
                    activity.mMapView.setTileSource(new GoogleChinaTileSource());
                    activity.activity_monitor_map_source_ico.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_map_source_grid));
                    activity.isRasterTile = true;
                }
            }
            break;
            case R.id.monitor_history_item_zoomin:
                activity.mController.zoomIn();
                break;
            case R.id.monitor_history_item_zoomout:
                activity.mController.zoomOut();
                break;
            case R.id.monitor_history_item_enclosure:
                // The flag is inverted, but only the switch to true changes the buttons. The
                // enclosure button hides and the back, clear and undo buttons appear, so leaving
                // the mode is handled by the back button case below.
                activity.mEnclosure = !activity.mEnclosure;
                if (activity.mEnclosure) {
                    activity.monitor_history_item_enclosure.setVisibility(View.GONE);
                    activity.monitor_history_item_mesasure_back.setVisibility(View.VISIBLE);
                    activity.monitor_history_item_enclosure_clear.setVisibility(View.VISIBLE);
                    activity.monitor_history_item_points_back.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.monitor_history_item_mesasure_back:
                // Leaves enclosure mode. For each overlay that is exactly
                // OSMEnclosureMarkerOverlay (getClass().equals does not match subclasses), it
                // empties currentGPList, redraws with the empty list and removes that overlay. It
                // then restores the normal button set.
                activity.mEnclosure = false;
                activity.overlayList = activity.mMapView.getOverlays();
                for (int i = 0; i < activity.overlayList.size(); i++) {
                    Overlay ol1 = (Overlay) activity.overlayList.get(i);
                    if (ol1.getClass().equals(OSMEnclosureMarkerOverlay.class)) {
                        if (!activity.currentGPList.isEmpty()) activity.currentGPList.clear();
                        activity.showEnclosureMarker(activity.currentGPList);
                        activity.overlayList.remove(i);
                    }
                }
                activity.monitor_history_item_enclosure.setVisibility(View.VISIBLE);
                activity.monitor_history_item_mesasure_back.setVisibility(View.GONE);
                activity.monitor_history_item_enclosure_clear.setVisibility(View.GONE);
                activity.monitor_history_item_points_back.setVisibility(View.GONE);
                break;
            case R.id.monitor_history_item_enclosure_clear:
                // Clear keeps enclosure mode on and only empties the points, then redraws with the
                // empty list.
                if (!activity.currentGPList.isEmpty()) activity.currentGPList.clear();
                activity.showEnclosureMarker(activity.currentGPList);
                break;
            case R.id.monitor_history_item_points_back:
                // Undo drops the most recently added point; for example, three points become two
                // after one click. With the mode off or the list empty, it does nothing.
                if (activity.mEnclosure && activity.currentGPList.size() > 0) {
                    activity.currentGPList.remove(activity.currentGPList.size() - 1);
                    activity.showEnclosureMarker(activity.currentGPList);
                }
                break;
            case R.id.monitor_history_item_data_open:
                // The visibility checks make repeated clicks harmless. Opening acts only when the
                // panel is GONE; it shows the panel with toUpAnimation and hides the open button,
                // the operation bar and the logo.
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
        }
    }
}
