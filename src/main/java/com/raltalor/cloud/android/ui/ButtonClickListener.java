/*
 * One click handler for the order monitor screen's buttons, dispatching on view id and acting
 * directly on the activity's fields. It covers the map source toggle, the enclosure drawing mode
 * with its clear, undo and exit controls, zoom and recentering, showing or hiding the data panel,
 * and leaving the screen. The enclosure controls work on currentGPList, the point list that
 * OrderEnclosureTouchListener also fills. After each change they redraw through
 * showEnclosureMarker.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;
import com.raltalor.cloud.android.widget.GoogleChinaVectorSource;

class ButtonClickListener implements View.OnClickListener{
    final MonitorDetailActivityOrder order;
    ButtonClickListener(MonitorDetailActivityOrder order){this.order=order;}
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_monitor_map_source:
                // isRasterTile records the current source. Each press swaps between the vector and
                // raster tile sources, switches the icon by its raw drawable id, and then flips
                // the flag.
                if (order.isRasterTile) {
                    order.mMapView.setTileSource(new GoogleChinaVectorSource());
                    order.activity_monitor_map_source_ico
                            .setImageDrawable(order.getResources().getDrawable(2130837756));
                    order.isRasterTile = false;
                } else {
                    order.mMapView.setTileSource(new GoogleChinaTileSource());
                    order.activity_monitor_map_source_ico
                            .setImageDrawable(order.getResources().getDrawable(2130837755));
                    order.isRasterTile = true;
                }
                break;
            case R.id.monitor_history_detail_enclosure:
                // Toggles enclosure mode. Entering it shows the enclosure controls. Leaving it
                // through this button leaves the controls as they are; the exit button
                // hides them.
                order.mEnclosure = !order.mEnclosure;
                if (order.mEnclosure) {
                    order.monitor_history_detail_enclosure.setVisibility(View.GONE);
                    order.monitor_history_detail_mesasure_back.setVisibility(View.VISIBLE);
                    order.monitor_history_detail_enclosure_clear
                            .setVisibility(View.VISIBLE);
                    order.monitor_history_detail_points_back.setVisibility(View.VISIBLE);
                }
                break;
            // Exit ends enclosure mode. For each overlay of class OSMEnclosureMarkerOverlay it
            // empties the points, redraws with the empty list and removes that overlay. It then
            // shows the enclosure button again and hides the three controls.
            case R.id.monitor_history_detail_mesasure_back:
                order.mEnclosure = false;
                // overlayList is the map's own overlay list, so removing an entry here changes
                // what the map draws.
                order.overlayList = order.mMapView.getOverlays();
                for(int i = 0; i < order.overlayList.size(); i++) {
                    if(order.overlayList.get(i).getClass().equals(OSMEnclosureMarkerOverlay.class)) {
                        if(!order.currentGPList.isEmpty()) {
                            order.currentGPList.clear();
                        }
                        order.showEnclosureMarker(order.currentGPList);
                        order.overlayList.remove(i);
                    }
                }
                order.monitor_history_detail_enclosure.setVisibility(View.VISIBLE);
                order.monitor_history_detail_mesasure_back.setVisibility(View.GONE);
                order.monitor_history_detail_enclosure_clear.setVisibility(View.GONE);
                order.monitor_history_detail_points_back.setVisibility(View.GONE);
                break;
            // Clear empties the points and redraws, but enclosure mode stays on, so new taps keep
            // adding points.
            case R.id.monitor_history_detail_enclosure_clear:
                if(!order.currentGPList.isEmpty()) {
                    order.currentGPList.clear();
                }
                order.showEnclosureMarker(order.currentGPList);
                break;
            case R.id.monitor_history_detail_points_back:
                // Undo drops only the last point, and only in enclosure mode with at least one
                // point. For example, with 3 points it removes index 2 and redraws the remaining
                // 2.
                if(order.mEnclosure && order.currentGPList.size() > 0) {
                    order.currentGPList.remove(order.currentGPList.size() - 1);
                    order.showEnclosureMarker(order.currentGPList);
                }
                break;
            case R.id.monitor_history_detail_center:
                order.showLoaction();
                break;
            case R.id.monitor_history_detail_zoomin:
                order.mController.zoomIn();
                break;
            case R.id.monitor_history_detail_zoomout:
                order.mController.zoomOut();
                break;
            case R.id.monitor_history_detail_data_open:
                if (order.monitor_history_detail_data_layout.getVisibility()==View.GONE){
                    order.monitor_history_detail_data_layout.setVisibility(View.VISIBLE);
                    order.monitor_history_detail_data_layout.startAnimation(order.toUpAnimation);
                    order.monitor_history_detail_data_open.setVisibility(View.GONE);
                    order.monitor_history_detail_operation.setVisibility(View.GONE);
                    order.monitor_history_detail_map_logo.setVisibility(View.GONE);
                }
                break;
            case R.id.monitor_history_detail_data_close:
                if (order.monitor_history_detail_data_layout.getVisibility()==View.VISIBLE){
                    order.monitor_history_detail_data_layout.setVisibility(View.GONE);
                    order.monitor_history_detail_data_layout.startAnimation(order.toDownAnimation);
                    order.monitor_history_detail_data_open.setVisibility(View.VISIBLE);
                    order.monitor_history_detail_operation.setVisibility(View.VISIBLE);
                    order.monitor_history_detail_map_logo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.monitor_history_detail_back:
                // Closes the activity.
                order.finish();
                break;
            default:
                break;
        }
    }
}
