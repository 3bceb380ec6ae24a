/*
 * Dispatches clicks on the machine monitor map screen to MonitorDetailActivityMachine for map
 * controls, the data panel and fence drawing. The fence mode lives in machine.mEnclosure and
 * machine.currentGPList: one button enters it and shows the clear, undo and finish buttons, undo
 * and clear edit the point list, and finish leaves the mode, empties the points and takes fence
 * overlays off the map. Each edit redraws through showEnclosureMarker. The tile-source toggle
 * flips isRasterTile together with its icon.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;
import com.raltalor.cloud.android.widget.GoogleChinaVectorSource;

class MonitorMapClickListener implements View.OnClickListener {
    final MonitorDetailActivityMachine machine;

    MonitorMapClickListener(MonitorDetailActivityMachine machine) {
        this.machine = machine;
    }

    @Override
    public void onClick(View v) {
        // Ids outside these cases are ignored.
        switch (v.getId()) {
            case R.id.monitor_history_detail_back:
                //返回
                machine.finish();
                break;
            case R.id.activity_monitor_map_source:
                //切换地图源
                if (machine.isRasterTile) {
                    machine.mMapView.setTileSource(new GoogleChinaVectorSource());
                    machine.activity_monitor_map_source_ico.setImageDrawable(machine.getResources().getDrawable(R.drawable.taic_base_map_type_raster_day));
                    machine.isRasterTile = false;
                } else {
                    machine.mMapView.setTileSource(new GoogleChinaTileSource());
                    machine.activity_monitor_map_source_ico.setImageDrawable(machine.getResources().getDrawable(R.drawable.taic_base_map_type_vector_day));
                    machine.isRasterTile = true;
                }
                break;
            case R.id.monitor_history_detail_enclosure_clear:
                //清除围栏
                if (!machine.currentGPList.isEmpty()) {
                    machine.currentGPList.clear();
                }
                machine.showEnclosureMarker(machine.currentGPList);
                break;
            case R.id.monitor_history_detail_points_back:
                //点回退
                if (machine.mEnclosure) {
                    if (machine.currentGPList.size() > 0) {
                        machine.currentGPList.remove(machine.currentGPList.size() - 1);
                        machine.showEnclosureMarker(machine.currentGPList);
                    }
                }
                break;
            case R.id.monitor_history_detail_enclosure:
                //围栏圈地
                machine.mEnclosure = machine.mEnclosure ? false : true;
                if (machine.mEnclosure) { //正在圈地
                    machine.monitor_history_detail_enclosure.setVisibility(View.GONE);
                    machine.monitor_history_detail_mesasure_back.setVisibility(View.VISIBLE);
                    machine.monitor_history_detail_enclosure_clear.setVisibility(View.VISIBLE);
                    machine.monitor_history_detail_points_back.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.monitor_history_detail_mesasure_back:
                //圈地完毕
                machine.mEnclosure = false;
                // Scans the live overlay list of the map; the class test is exact, so a subclass
                // of OSMEnclosureMarkerOverlay is not matched.
                machine.overlayList = machine.mMapView.getOverlays();
                for (int i = 0; i < machine.overlayList.size(); i++) {
                    if (machine.overlayList.get(i).getClass().equals(OSMEnclosureMarkerOverlay.class)) {
                        if (!machine.currentGPList.isEmpty()) {
                            machine.currentGPList.clear();
                        }
                        machine.showEnclosureMarker(machine.currentGPList);
                        machine.overlayList.remove(i);
                    }
                }
                // Puts the buttons back into the state they had before fence mode.
                machine.monitor_history_detail_enclosure.setVisibility(View.VISIBLE);
                machine.monitor_history_detail_mesasure_back.setVisibility(View.GONE);
                machine.monitor_history_detail_enclosure_clear.setVisibility(View.GONE);
                machine.monitor_history_detail_points_back.setVisibility(View.GONE);
                break;
            case R.id.monitor_history_detail_center:
                //定位
                machine.showLoaction();
                break;
            case R.id.monitor_history_detail_zoomin:
                //放大
                machine.mController.zoomIn();
                break;
            case R.id.monitor_history_detail_zoomout:
                //缩小
                machine.mController.zoomOut();
                break;
            case R.id.monitor_history_detail_data_open:
                //打开列表
                if (machine.monitor_history_detail_data_layout.getVisibility() == View.GONE) {
                    machine.monitor_history_detail_data_layout.setVisibility(View.VISIBLE);
                    machine.monitor_history_detail_data_layout.startAnimation(machine.toUpAnimation);
                    machine.monitor_history_detail_data_open.setVisibility(View.GONE);
                    machine.monitor_history_detail_operation.setVisibility(View.GONE);
                    machine.monitor_history_detail_map_logo.setVisibility(View.GONE);
                }
                break;
            case R.id.monitor_history_detail_data_close:
                //关闭列表
                if (machine.monitor_history_detail_data_layout.getVisibility() == View.VISIBLE) {
                    machine.monitor_history_detail_data_layout.setVisibility(View.GONE);
                    machine.monitor_history_detail_data_layout.startAnimation(machine.toDownAnimation);
                    machine.monitor_history_detail_data_open.setVisibility(View.VISIBLE);
                    machine.monitor_history_detail_operation.setVisibility(View.VISIBLE);
                    machine.monitor_history_detail_map_logo.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
