/*
 * Dispatches clicks on MonitorActivity by view id and acts directly on the activity's fields: the
 * map view and controller, the tile-source flag and icon, and the enclosure state shared with
 * MapTouchListener. The enclosure button sets mEnclosure and swaps the tool buttons in. The exit
 * button clears the points, strips the enclosure overlays and swaps the buttons out. Undo and
 * clear edit currentGPList and redraw it through showEnclosureMarker.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;
import com.raltalor.cloud.android.widget.GoogleChinaVectorSource;

import java.util.List;

import org.osmdroid.views.overlay.Overlay;

/**
 * Clicks of MonitorActivity: back, map controls, history, device list and the enclosure tools.
 */
class MonitorClickListener implements View.OnClickListener {
    final MonitorActivity activity;

    MonitorClickListener(MonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_back:
                activity.finish();
                break;
            case R.id.activity_monitor_map_center:
                activity.showLoaction();
                break;
            case R.id.activity_monitor_map_source:
                // Switches between the raster and the vector map and swaps the icon with it.
                if (activity.isRasterTile) {
                    activity.mMapView.setTileSource(new GoogleChinaVectorSource());
                    activity.activity_monitor_map_source_ico.setImageDrawable(activity.getResources().getDrawable(R.drawable.monitor_vector));
                    activity.isRasterTile = false;
                } else {
                    activity.mMapView.setTileSource(new GoogleChinaTileSource());
                    activity.activity_monitor_map_source_ico.setImageDrawable(activity.getResources().getDrawable(R.drawable.monitor_raster));
                    activity.isRasterTile = true;
                }
                break;
            case R.id.activity_monitor_map_zoomin:
                activity.mController.zoomIn();
                break;
            case R.id.activity_monitor_map_zoomout:
                activity.mController.zoomOut();
                break;
            case R.id.activity_monitor_go_history:
                activity.startActivity(new Intent(activity, MonitorHistoryActivity.class));
                break;
            case R.id.activity_monitor_equipment_list_start:
                activity.openList();
                break;
            case R.id.activity_monitor_equipment_list_finish:
                activity.closeList();
                break;
            case R.id.activity_monitor_enclosure:
                // 开始圈地：地图点击添加围栏点
                activity.mEnclosure = true;
                activity.activity_monitor_enclosure.setVisibility(View.GONE);
                activity.activity_monitor_mesasure_back.setVisibility(View.VISIBLE);
                activity.activity_monitor_enclosure_clear.setVisibility(View.VISIBLE);
                activity.activity_monitor_points_back.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_monitor_mesasure_back:
                // 退出圈地：清空围栏点并移除围栏图层
                activity.mEnclosure = false;
                activity.currentGPList.clear();
                // The loop walks backwards so that removing an overlay does not shift the indexes
                // still to visit. Exact class equality means subclasses of
                // OSMEnclosureMarkerOverlay are kept.
                List<Overlay> overlays = activity.mMapView.getOverlays();
                for (int i = overlays.size() - 1; i >= 0; i--) {
                    if (overlays.get(i).getClass().equals(OSMEnclosureMarkerOverlay.class)) {
                        overlays.remove(i);
                    }
                }
                // invalidate redraws the map so the removed enclosure disappears at once.
                activity.mMapView.invalidate();
                activity.activity_monitor_enclosure.setVisibility(View.VISIBLE);
                activity.activity_monitor_mesasure_back.setVisibility(View.GONE);
                activity.activity_monitor_enclosure_clear.setVisibility(View.GONE);
                activity.activity_monitor_points_back.setVisibility(View.GONE);
                break;
            case R.id.activity_monitor_points_back:
                // 撤销最后一个围栏点
                if (activity.mEnclosure && !activity.currentGPList.isEmpty()) {
                    activity.currentGPList.remove(activity.currentGPList.size() - 1);
                    activity.showEnclosureMarker(activity.currentGPList);
                }
                break;
            case R.id.activity_monitor_enclosure_clear:
                // 清空围栏点
                activity.currentGPList.clear();
                activity.showEnclosureMarker(activity.currentGPList);
                break;
        }
    }
}
