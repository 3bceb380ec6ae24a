/*
 * Routes clicks on the order monitor map screen to actions on MonitorOrderActivity. These cover
 * back, raster/vector tile switching, zoom, recentring, opening and closing the equipment list,
 * and geofence editing. Geofence edit mode lives in the shared mEnclosure flag and the point list
 * currentGPList, which the gesture listener also uses. Every change to that list is followed by
 * showEnclosureMarker so the markers are redrawn.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;
import com.raltalor.cloud.android.widget.GoogleChinaVectorSource;

import java.util.List;

import org.osmdroid.views.overlay.Overlay;

class MonitorOrderClickListener implements android.view.View.OnClickListener {
    final MonitorOrderActivity activity;

    MonitorOrderClickListener(MonitorOrderActivity foractivitymap) {
        activity = foractivitymap;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_back:
                activity.finish();
                break;
            case R.id.activity_monitor_map_source:
                // The icon shows the source now in use, and isRasterTile is flipped last so the
                // next click switches back.
                if (activity.isRasterTile) {
                    activity.mMapView.setTileSource(new GoogleChinaVectorSource());
                    activity.activity_monitor_map_source_ico
                            .setImageDrawable(activity.getResources().getDrawable(
                                    R.drawable.monitor_vector));
                    activity.isRasterTile = false;
                } else {
                    activity.mMapView.setTileSource(new GoogleChinaTileSource());
                    activity.activity_monitor_map_source_ico
                            .setImageDrawable(activity.getResources().getDrawable(
                                    R.drawable.monitor_raster));
                    activity.isRasterTile = true;
                }
                break;
            case R.id.activity_monitor_map_zoomin:
                activity.mController.zoomIn();
                break;
            case R.id.activity_monitor_map_zoomout:
                activity.mController.zoomOut();
                break;
            case R.id.activity_monitor_map_center:
                activity.showLoaction();
                break;
            case R.id.activity_monitor_enclosure:
                // Turning edit mode on swaps the enclosure button for the back, clear and undo
                // buttons. Turning it off is handled by the measure-back case.
                activity.mEnclosure = !activity.mEnclosure;
                if (activity.mEnclosure) {
                    activity.activity_monitor_enclosure.setVisibility(View.GONE);
                    activity.activity_monitor_mesasure_back.setVisibility(View.VISIBLE);
                    activity.activity_monitor_enclosure_clear.setVisibility(View.VISIBLE);
                    activity.activity_monitor_points_back.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.activity_monitor_mesasure_back:
                // Clearing mEnclosure first ends edit mode. Then, for each enclosure marker
                // overlay on the map, the points are emptied, the markers redrawn and the overlay
                // detached. Finally the buttons return to their pre-edit state.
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
                activity.activity_monitor_enclosure.setVisibility(View.VISIBLE);
                activity.activity_monitor_mesasure_back.setVisibility(View.GONE);
                activity.activity_monitor_enclosure_clear.setVisibility(View.GONE);
                activity.activity_monitor_points_back.setVisibility(View.GONE);
                break;
            case R.id.activity_monitor_points_back:
                // Undo drops the last added point, e.g. four points become three. It does nothing
                // outside edit mode or when there are no points.
                if (activity.mEnclosure) {
                    if (activity.currentGPList.size() > 0) {
                        activity.currentGPList.remove(activity.currentGPList.size() - 1);
                        activity.showEnclosureMarker(activity.currentGPList);
                    }
                }
                break;
            case R.id.activity_monitor_enclosure_clear:
                // Redraws even if the list was already empty, so the map matches currentGPList.
                if (!activity.currentGPList.isEmpty()) {
                    activity.currentGPList.clear();
                }
                activity.showEnclosureMarker(activity.currentGPList);
                break;
            // These buttons call the same openList and closeList as MonitorOrderScrollListener, so
            // a tap and a swipe have the same effect.
            case R.id.activity_monitor_equipment_list_start:
                activity.openList();
                break;
            case R.id.activity_monitor_equipment_list_finish:
                activity.closeList();
                break;
        }
    }
}
