/*
 * Routes clicks on the machine history screen's controls to
 * MonitorHistoryItemControlActivityMachine, changing its fields directly. Besides back, show-all,
 * centre and zoom, it toggles between two tile sources, enters and leaves enclosure drawing mode,
 * edits the drawn points, and slides the data panel open and closed. mEnclosure and currentGPList
 * are shared with MonitorHistoryMachineTouchListener and MonitorHistoryMachineGestureListener, so
 * each point change here is followed by showEnclosureMarker to redraw the markers.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;
import com.raltalor.cloud.android.widget.GoogleChinaVectorSource;

import org.osmdroid.views.overlay.Overlay;

class MonitorHistoryMachineClickListener implements View.OnClickListener {
    final MonitorHistoryItemControlActivityMachine machine;

    MonitorHistoryMachineClickListener(final MonitorHistoryItemControlActivityMachine machine) {
        this.machine = machine;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.monitor_history_item_back:
                machine.finish();
                break;
            case R.id.monitor_history_item_show_all:
                machine.showAllHistory();
                break;
            case R.id.monitor_history_item_center:
                machine.showLoaction();
                break;
            // isRasterTile tracks the source on screen: true is GoogleChinaTileSource with the
            // grid icon, false is the vector source with the vector icon. Source, icon and flag
            // are always switched together.
            case R.id.activity_monitor_map_source: {
                if (machine.isRasterTile) {
                    machine.mMapView.setTileSource(new GoogleChinaVectorSource());
                    machine.activity_monitor_map_source_ico.setImageDrawable(machine.getResources().getDrawable(R.drawable.ic_map_source_vector));
                    machine.isRasterTile = false;
                } else {
                    machine.mMapView.setTileSource(new GoogleChinaTileSource());
                    machine.activity_monitor_map_source_ico.setImageDrawable(machine.getResources().getDrawable(R.drawable.ic_map_source_grid));
                    machine.isRasterTile = true;
                }
            }
            break;
            case R.id.monitor_history_item_zoomin:
                machine.mController.zoomIn();
                break;
            case R.id.monitor_history_item_zoomout:
                machine.mController.zoomOut();
                break;
            case R.id.monitor_history_item_enclosure:
                // Inverting the flag changes buttons only when it becomes true: the enclosure
                // button hides and back, clear and undo appear. Turning the mode off is left to
                // the back button case.
                machine.mEnclosure = !machine.mEnclosure;
                if (machine.mEnclosure) {
                    machine.monitor_history_item_enclosure.setVisibility(View.GONE);
                    machine.monitor_history_item_mesasure_back.setVisibility(View.VISIBLE);
                    machine.monitor_history_item_enclosure_clear.setVisibility(View.VISIBLE);
                    machine.monitor_history_item_points_back.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.monitor_history_item_mesasure_back:
                // Exits enclosure mode. Each overlay whose class is exactly
                // OSMEnclosureMarkerOverlay triggers emptying currentGPList, a redraw with the
                // empty list and removal of that overlay, and then the normal buttons return.
                machine.mEnclosure = false;
                machine.overlayList = machine.mMapView.getOverlays();
                for (int i = 0; i < machine.overlayList.size(); i++) {
                    Overlay ol1 = (Overlay) machine.overlayList.get(i);
                    if (ol1.getClass().equals(OSMEnclosureMarkerOverlay.class)) {
                        if (!machine.currentGPList.isEmpty()) machine.currentGPList.clear();
                        machine.showEnclosureMarker(machine.currentGPList);
                        machine.overlayList.remove(i);
                    }
                }
                machine.monitor_history_item_enclosure.setVisibility(View.VISIBLE);
                machine.monitor_history_item_mesasure_back.setVisibility(View.GONE);
                machine.monitor_history_item_enclosure_clear.setVisibility(View.GONE);
                machine.monitor_history_item_points_back.setVisibility(View.GONE);
                break;
            case R.id.monitor_history_item_enclosure_clear:
                // Clear stays in enclosure mode and just empties the points before redrawing.
                if (!machine.currentGPList.isEmpty()) machine.currentGPList.clear();
                machine.showEnclosureMarker(machine.currentGPList);
                break;
            case R.id.monitor_history_item_points_back:
                // Undo removes the last point added; for example, four points leave three. It does
                // nothing outside enclosure mode or on an empty list.
                if (machine.mEnclosure && machine.currentGPList.size() > 0) {
                    machine.currentGPList.remove(machine.currentGPList.size() - 1);
                    machine.showEnclosureMarker(machine.currentGPList);
                }
                break;
            case R.id.monitor_history_item_data_open:
                // Opening acts only when the panel is GONE, so repeated clicks do nothing. It
                // shows the panel with toUpAnimation and hides the open button, operation bar and
                // logo.
                if (machine.monitor_history_item_data_layout.getVisibility() == View.GONE) {
                    machine.monitor_history_item_data_layout.setVisibility(View.VISIBLE);
                    machine.monitor_history_item_data_layout.startAnimation(machine.toUpAnimation);
                    machine.monitor_history_item_data_open.setVisibility(View.GONE);
                    machine.monitor_history_item_operation.setVisibility(View.GONE);
                    machine.monitor_history_detail_map_logo.setVisibility(View.GONE);
                }
                break;
            case R.id.monitor_history_item_data_close:
                if (machine.monitor_history_item_data_layout.getVisibility() == View.VISIBLE) {
                    machine.monitor_history_item_data_layout.setVisibility(View.GONE);
                    machine.monitor_history_item_data_layout.startAnimation(machine.toDownAnimation);
                    machine.monitor_history_item_data_open.setVisibility(View.VISIBLE);
                    machine.monitor_history_item_operation.setVisibility(View.VISIBLE);
                    machine.monitor_history_detail_map_logo.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
