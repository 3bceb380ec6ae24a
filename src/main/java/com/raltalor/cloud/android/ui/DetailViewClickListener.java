/*
 * One click listener for the detail screen that dispatches on the view id. It handles back, map
 * tile source, the data panel, enclosure drawing, zoom and recentering. The enclosure buttons
 * share mEnclosure and currentGPList with EnclosureTouchListener3 and
 * EnclosurePointGestureListener, and each edit redraws through showEnclosureMarker.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;
import com.raltalor.cloud.android.widget.GoogleChinaVectorSource;

import java.util.List;

import org.osmdroid.views.overlay.Overlay;

class DetailViewClickListener implements View.OnClickListener {
	final MonitorIdelDetailActivity activity;

	DetailViewClickListener(MonitorIdelDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.monitor_history_idel_detail_back:
				activity.finish();
				break;
			case R.id.activity_monitor_map_source:
				// isRasterTile records which source is active. Each click swaps to the other tile
				// source and its icon, then flips the flag.
				if (activity.isRasterTile) {
					activity.mMapView.setTileSource(new GoogleChinaVectorSource());
					activity.activity_monitor_map_source_ico.setImageDrawable(activity.getResources()
							.getDrawable(R.drawable.vector_map));
					activity.isRasterTile = false;
				} else {
					activity.mMapView.setTileSource(new GoogleChinaTileSource());
					activity.activity_monitor_map_source_ico.setImageDrawable(activity.getResources()
							.getDrawable(R.drawable.raster_map));
					activity.isRasterTile = true;
				}
				break;
			case R.id.monitor_history_idel_detail_data_open:
				// The panel opens only from GONE, so a repeated click cannot restart the slide-up
				// animation. Opening hides the open button, the operation controls and the map
				// logo. The close case reverses all of this.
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
			case R.id.monitor_history_idel_detail_data_close:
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
			case R.id.monitor_history_idel_detail_enclosure:
				// Turning the mode on hides the enclosure button itself, so the mode is normally
				// left through the measure-back case rather than by toggling here.
				activity.mEnclosure = !activity.mEnclosure;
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
				activity.mEnclosure = false;
				// Leaving the mode empties the point list and redraws it empty, then removes each
				// OSMEnclosureMarkerOverlay found on the map and restores the buttons.
				List<Overlay> mOverlayList = activity.mMapView.getOverlays();
				for (int i = 0; i < mOverlayList.size(); i++) {
					if (mOverlayList.get(i).getClass()
							.equals(OSMEnclosureMarkerOverlay.class)) {
						if (!activity.currentGPList.isEmpty()) {
							activity.currentGPList.clear();
						}
						activity.showEnclosureMarker(activity.currentGPList);
						mOverlayList.remove(i);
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
			case R.id.monitor_history_idel_detail_enclosure_clear:
				// Clearing removes all points but keeps enclosure mode on.
				if (!activity.currentGPList.isEmpty()) {
					activity.currentGPList.clear();
				}
				activity.showEnclosureMarker(activity.currentGPList);
				break;
			case R.id.monitor_history_idel_detail_points_back:
				// Undo removes only the last point added, and only in enclosure mode with at least
				// one point.
				if (activity.mEnclosure && activity.currentGPList.size() > 0) {
					activity.currentGPList
							.remove(activity.currentGPList.size() - 1);
					activity.showEnclosureMarker(activity.currentGPList);
				}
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
			default:
				break;
		}
	}
}
