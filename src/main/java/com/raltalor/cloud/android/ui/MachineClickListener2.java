/*
 * Click handler for the map screen of MonitorHistoryItemActivityMachine. It switches the tile
 * source, turns enclosure (area marking) mode on and off and edits it, zooms, recenters and slides
 * the data panel, reading and writing the activity's fields directly. The enclosure branches work
 * on the shared currentGPList and redraw it through showEnclosureMarker. The touch listener and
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

class MachineClickListener2 implements View.OnClickListener {
    final MonitorHistoryItemActivityMachine machine;
    MachineClickListener2(MonitorHistoryItemActivityMachine machine) {
        this.machine = machine;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_monitor_map_source:
                // isRasterTile records which source is active. Each click swaps to the other
                // source class, changes the button icon to match and flips the flag, so the flag,
                // the icon and the source must change together.
                if (machine.isRasterTile) {
                    machine.mMapView.setTileSource(new GoogleChinaVectorSource());
                    Drawable drawable = machine.getResources().getDrawable(
                            R.drawable.monitor_map_d);
                    machine.activity_monitor_map_source_ico.setImageDrawable(drawable);
                    machine.isRasterTile = false;
                } else {
                    machine.mMapView.setTileSource(new GoogleChinaTileSource());
                    Drawable drawable = machine.getResources().getDrawable(
                            R.drawable.monitor_map_s);
                    machine.activity_monitor_map_source_ico.setImageDrawable(drawable);
                    machine.isRasterTile = true;
                }
                break;
            case R.id.monitor_history_item_back:
                machine.finish();
                break;
            case R.id.monitor_history_item_show_all:
                machine.showAllHistory();
                break;
            case R.id.monitor_history_item_enclosure:
                // Entering the mode hides this button, so the mode is left through the
                // mesasure_back branch, which also restores the buttons.
                machine.mEnclosure = !machine.mEnclosure;
                /*********圈地*****************/
                if (machine.mEnclosure) {
                    machine.monitor_history_item_enclosure.setVisibility(View.GONE);
                    machine.monitor_history_item_mesasure_back.setVisibility(View.VISIBLE);
                    machine.monitor_history_item_enclosure_clear.setVisibility(View.VISIBLE);
                    machine.monitor_history_item_points_back.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.monitor_history_item_mesasure_back:
                // 取消圈地：清除圈地点并移除圈地图层
                machine.mEnclosure = false;
                // Before the overlay is removed, the points are cleared and the empty list is
                // redrawn. Only overlays whose class is exactly OSMEnclosureMarkerOverlay match;
                // subclasses do not.
                List<Overlay> mapOverlays = machine.mMapView.getOverlays();

                for (int i = 0; i < mapOverlays.size(); i++) {
                    if (mapOverlays.get(i).getClass().equals(OSMEnclosureMarkerOverlay.class)) {
                        if (!machine.currentGPList.isEmpty())
                            machine.currentGPList.clear();
                        machine.showEnclosureMarker(machine.currentGPList);

                        mapOverlays.remove(i);
                    }
                }
                // Returns the buttons to the state they had before enclosure mode was entered.
                machine.monitor_history_item_enclosure.setVisibility(View.VISIBLE);
                machine.monitor_history_item_mesasure_back.setVisibility(View.GONE);
                machine.monitor_history_item_enclosure_clear.setVisibility(View.GONE);
                machine.monitor_history_item_points_back.setVisibility(View.GONE);

                break;
            case R.id.monitor_history_item_enclosure_clear:
                // Clear keeps enclosure mode on and drops only the points, then redraws the empty
                // list.
                if (!machine.currentGPList.isEmpty())
                    machine.currentGPList.clear();
                machine.showEnclosureMarker(machine.currentGPList);
                break;
            case R.id.monitor_history_item_points_back:
                //按后退时，将上一步未完成的画框消除
                if (machine.mEnclosure) {
                    // Undo removes only the last added point; for example, with three points the
                    // third is dropped. An empty list, or enclosure mode being off, leaves
                    // everything unchanged.
                    if (machine.currentGPList.size() > 0) {
                        machine.currentGPList.remove(machine.currentGPList.size() - 1);
                        machine.showEnclosureMarker(machine.currentGPList);
                    }
                }

                break;
            case R.id.monitor_history_item_center:
                machine.showLoaction();
                break;
            case R.id.monitor_history_item_zoomin:
                machine.mController.zoomIn();
                break;
            case R.id.monitor_history_item_zoomout:
                machine.mController.zoomOut();
                break;
            case R.id.monitor_history_item_data_open:
                // The panel opens only when it is GONE and closes only when it is VISIBLE, so
                // repeated clicks do not restart the animation. While the panel is open, the open
                // button, the operation controls and the logo are hidden.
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
            default:
                break;
        }
    }
}
