/*
 * Dispatches clicks on the order monitor map screen to MonitorDetailActivityMachineOrder, with the
 * same cases as the machine screen's listener. Fence drawing is kept in order.mEnclosure and
 * order.currentGPList: one button turns the mode on and reveals the clear, undo and finish
 * buttons, undo and clear edit the points, and finish turns the mode off, empties the points and
 * removes fence overlays. Every edit redraws with showEnclosureMarker. Switching tiles flips
 * isRasterTile and swaps the icon.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;
import com.raltalor.cloud.android.widget.GoogleChinaVectorSource;

class MonitorMapClickListener2 implements View.OnClickListener {
    final MonitorDetailActivityMachineOrder order;

    MonitorMapClickListener2(MonitorDetailActivityMachineOrder order) {
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // Clicks on views with other ids do nothing.
        switch (v.getId()) {
            case R.id.monitor_history_detail_back:
                //返回
                order.finish();
                break;
            case R.id.activity_monitor_map_source:
                //切换地图源
                if (order.isRasterTile) {
                    order.mMapView.setTileSource(new GoogleChinaVectorSource());
                    order.activity_monitor_map_source_ico.setImageDrawable(order.getResources().getDrawable(R.drawable.taic_base_map_type_raster_day));
                    order.isRasterTile = false;
                } else {
                    order.mMapView.setTileSource(new GoogleChinaTileSource());
                    order.activity_monitor_map_source_ico.setImageDrawable(order.getResources().getDrawable(R.drawable.taic_base_map_type_vector_day));
                    order.isRasterTile = true;
                }
                break;
            case R.id.monitor_history_detail_enclosure_clear:
                //清除围栏
                if (!order.currentGPList.isEmpty()) {
                    order.currentGPList.clear();
                }
                order.showEnclosureMarker(order.currentGPList);
                break;
            case R.id.monitor_history_detail_points_back:
                //点回退
                if (order.mEnclosure) {
                    if (order.currentGPList.size() > 0) {
                        order.currentGPList.remove(order.currentGPList.size() - 1);
                        order.showEnclosureMarker(order.currentGPList);
                    }
                }
                break;
            case R.id.monitor_history_detail_enclosure:
                //围栏圈地
                order.mEnclosure = order.mEnclosure ? false : true;
                if (order.mEnclosure) { //正在圈地
                    order.monitor_history_detail_enclosure.setVisibility(View.GONE);
                    order.monitor_history_detail_mesasure_back.setVisibility(View.VISIBLE);
                    order.monitor_history_detail_enclosure_clear.setVisibility(View.VISIBLE);
                    order.monitor_history_detail_points_back.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.monitor_history_detail_mesasure_back:
                //圈地完毕
                order.mEnclosure = false;
                // Walks the map's live overlay list, matching the exact class
                // OSMEnclosureMarkerOverlay and not its subclasses.
                order.overlayList = order.mMapView.getOverlays();
                for (int i = 0; i < order.overlayList.size(); i++) {
                    if (order.overlayList.get(i).getClass().equals(OSMEnclosureMarkerOverlay.class)) {
                        if (!order.currentGPList.isEmpty()) {
                            order.currentGPList.clear();
                        }
                        order.showEnclosureMarker(order.currentGPList);
                        order.overlayList.remove(i);
                    }
                }
                // Returns the four buttons to their state outside fence mode.
                order.monitor_history_detail_enclosure.setVisibility(View.VISIBLE);
                order.monitor_history_detail_mesasure_back.setVisibility(View.GONE);
                order.monitor_history_detail_enclosure_clear.setVisibility(View.GONE);
                order.monitor_history_detail_points_back.setVisibility(View.GONE);
                break;
            case R.id.monitor_history_detail_center:
                //定位
                order.showLoaction();
                break;
            case R.id.monitor_history_detail_zoomin:
                //放大
                order.mController.zoomIn();
                break;
            case R.id.monitor_history_detail_zoomout:
                //缩小
                order.mController.zoomOut();
                break;
            case R.id.monitor_history_detail_data_open:
                //打开列表
                if (order.monitor_history_detail_data_layout.getVisibility() == View.GONE) {
                    order.monitor_history_detail_data_layout.setVisibility(View.VISIBLE);
                    order.monitor_history_detail_data_layout.startAnimation(order.toUpAnimation);
                    order.monitor_history_detail_data_open.setVisibility(View.GONE);
                    order.monitor_history_detail_operation.setVisibility(View.GONE);
                    order.monitor_history_detail_map_logo.setVisibility(View.GONE);
                }
                break;
            case R.id.monitor_history_detail_data_close:
                //关闭列表
                if (order.monitor_history_detail_data_layout.getVisibility() == View.VISIBLE) {
                    order.monitor_history_detail_data_layout.setVisibility(View.GONE);
                    order.monitor_history_detail_data_layout.startAnimation(order.toDownAnimation);
                    order.monitor_history_detail_data_open.setVisibility(View.VISIBLE);
                    order.monitor_history_detail_operation.setVisibility(View.VISIBLE);
                    order.monitor_history_detail_map_logo.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
