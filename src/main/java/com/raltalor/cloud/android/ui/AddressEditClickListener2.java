/*
 * Handles the map controls of AddressEditActivity by view id, acting directly on the activity's
 * map view, its controller and its isRasterTile flag. Each tap on the source button swaps the tile
 * source, the icon and the flag together, so the three stay in step.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;
import com.raltalor.cloud.android.widget.GoogleChinaVectorSource;

/**
 * Map controls of the address picker: back, locate, tile source and zoom.
 */
class AddressEditClickListener2 implements View.OnClickListener {
    final AddressEditActivity activity;

    AddressEditClickListener2(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_back:
                //返回
                activity.finish();
                break;
            case R.id.activity_monitor_map_center:
                //定位
                activity.showLoaction();
                break;
            case R.id.activity_monitor_map_source:
                //切换地图源
                if (activity.isRasterTile) {
                    activity.mMapView.setTileSource(new GoogleChinaVectorSource());
                    // The icon shows the source that the next tap would select, so vector tiles
                    // get the raster drawable.
                    activity.activity_monitor_map_source_ico.setImageDrawable(activity.getResources().getDrawable(R.drawable.taic_base_map_type_raster_day));
                    activity.isRasterTile = false;
                } else {
                    activity.mMapView.setTileSource(new GoogleChinaTileSource());
                    activity.activity_monitor_map_source_ico.setImageDrawable(activity.getResources().getDrawable(R.drawable.taic_base_map_type_vector_day));
                    activity.isRasterTile = true;
                }
                break;
            case R.id.activity_monitor_map_zoomin:
                //放大
                activity.mController.zoomIn();
                break;
            case R.id.activity_monitor_map_zoomout:
                //缩小
                activity.mController.zoomOut();
                break;
        }
    }
}
