/*
 * Dispatches every click on the monitor detail screen by view id and changes
 * MonitorDetailActivity's state directly. It folds the live data panel in and out, runs the
 * flow-calibration form and submits the computed factor, and swaps the map tile source. It also
 * controls fence drawing mode, whose points live in activity.currentGPList and are redrawn with
 * showEnclosureMarker. The touch and long-press listeners act only while activity.mEnclosure is
 * on, and this class turns that flag on and off.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.Toast;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;
import com.raltalor.cloud.android.widget.GoogleChinaVectorSource;

/**
 * 事件监听
 * */
class MonitorDetailClickListener implements View.OnClickListener {
	final MonitorDetailActivity activity;

	MonitorDetailClickListener(MonitorDetailActivity activity) {

		this.activity = activity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// 返回按钮
		case R.id.monitor_history_detail_back:
			activity.finish();
			break;
		// 开启动态数据
		case R.id.monitor_history_detail_data_open:
			// Guarded by the current visibility, so tapping again while the panel is open does
			// nothing. Opening also hides the open button, operation bar, map logo and legend.
			if (activity.monitor_history_detail_data_layout.getVisibility() == View.GONE) {
				activity.monitor_history_detail_data_layout
						.setVisibility(View.VISIBLE);
				activity.monitor_history_detail_data_layout
						.startAnimation(activity.toUpAnimation);
				activity.monitor_history_detail_data_open
						.setVisibility(View.GONE);
				activity.monitor_history_detail_operation
						.setVisibility(View.GONE);
				activity.monitor_history_detail_map_logo
						.setVisibility(View.GONE);
				activity.monitor_history_detail_map_legend
						.setVisibility(View.GONE);
			}
			break;
		// 关闭动态数据
		case R.id.monitor_history_detail_data_close:
			// Mirror of the open case: hides the panel with the down animation and restores the
			// controls that opening hid.
			if (activity.monitor_history_detail_data_layout.getVisibility() == View.VISIBLE) {
				activity.monitor_history_detail_data_layout
						.setVisibility(View.GONE);
				activity.monitor_history_detail_data_layout
						.startAnimation(activity.toDownAnimation);
				activity.monitor_history_detail_data_open
						.setVisibility(View.VISIBLE);
				activity.monitor_history_detail_operation
						.setVisibility(View.VISIBLE);
				activity.monitor_history_detail_map_logo
						.setVisibility(View.VISIBLE);
				activity.monitor_history_detail_map_legend
						.setVisibility(View.VISIBLE);
			}
			break;
		// 任务流量信息按钮
		case R.id.monitor_detail_flow_edit_button:
			// Enters edit mode with all four inputs emptied, so each edit starts from blank
			// fields.
			activity.monitor_detail_flow_edit_button.setVisibility(View.GONE);
			activity.monitor_detail_flow_edit_layout
					.setVisibility(View.VISIBLE);
			activity.monitor_detail_flow_cancle_button
					.setVisibility(View.VISIBLE);
			activity.monitor_detail_flow_send_button.setVisibility(View.VISIBLE);
			activity.activity_flow_default_data.setText("");
			activity.activity_flow_data1.setText("");
			activity.activity_flow_data2.setText("");
			activity.activity_flow_data3.setText("");
			break;
		// 任务流量取消按钮
		case R.id.monitor_detail_flow_cancle_button:
			activity.monitor_detail_flow_edit_button
					.setVisibility(View.VISIBLE);
			activity.monitor_detail_flow_edit_layout.setVisibility(View.GONE);
			activity.monitor_detail_flow_cancle_button.setVisibility(View.GONE);
			activity.monitor_detail_flow_send_button.setVisibility(View.GONE);
			activity.activity_flow_default_data.setText("");
			activity.activity_flow_data1.setText("");
			activity.activity_flow_data2.setText("");
			activity.activity_flow_data3.setText("");
			break;
		// 任务流量网络提交
		case R.id.monitor_detail_flow_send_button:
			activity.default_flow_data = activity.activity_flow_default_data
					.getText().toString().trim();
			activity.flow_data1 = activity.activity_flow_data1.getText()
					.toString().trim();
			activity.flow_data2 = activity.activity_flow_data2.getText()
					.toString().trim();
			activity.flow_data3 = activity.activity_flow_data3.getText()
					.toString().trim();

			double default_flow = 0;
			// The fields were trimmed above, so input made only of spaces also counts as empty.
			if (activity.default_flow_data == null
					|| activity.default_flow_data.equals("")) {
				Toast.makeText(activity.mContext, "请输入流量初始值",
						Toast.LENGTH_SHORT).show();
				return;
			}
			double flow_data_zero = 0;
			// At least one of the three calibration values is required. This also keeps totol at 1
			// or more for the division below.
			if (activity.flow_data1.equals("") && activity.flow_data2.equals("")
					&& activity.flow_data3.equals("")) {
				Toast.makeText(activity.mContext, "请至少输入一个标定值",
						Toast.LENGTH_SHORT).show();
				return;
			} else {
				int totol = 0;
				double fg = 0;
				// Any text Double.parseDouble rejects, in the initial value or in a filled
				// calibration field, aborts with a toast before anything is sent.
				try {
				default_flow = Double.parseDouble(activity.default_flow_data);
				if (!activity.flow_data1.equals("")) {
					fg = Double.parseDouble(activity.flow_data1);
					flow_data_zero += fg;
					totol++;
				}
				if (!activity.flow_data2.equals("")) {
					fg = Double.parseDouble(activity.flow_data2);
					flow_data_zero += fg;
					totol++;
				}
				if (!activity.flow_data3.equals("")) {
					fg = Double.parseDouble(activity.flow_data3);
					flow_data_zero += fg;
					totol++;
				}
				} catch (NumberFormatException e) {
					Toast.makeText(activity.mContext, "请输入有效数字",
							Toast.LENGTH_SHORT).show();
					return;
				}
				// Zero is rejected because default_flow is the final divisor.
				if (default_flow == 0) {
					Toast.makeText(activity.mContext, "流量初始值不能为0",
							Toast.LENGTH_SHORT).show();
					return;
				}
				// Factor = mean of the filled calibration values / 1000 / initial value. Example:
				// initial 2 with values 1000 and 2000 gives 3000 / 1000 = 3, then / 2 fields =
				// 1.5, then / 2 = 0.75, sent as "0.75" with the box number.
				flow_data_zero = flow_data_zero / 1000;
				flow_data_zero = flow_data_zero / totol;
				// 流量系数=流量标定值/液体实际流量值
				flow_data_zero = flow_data_zero / default_flow;
				String logisticsFactory = String.valueOf(flow_data_zero);
				String boxNum = activity.mBoxNum;
				activity.asycData(logisticsFactory, boxNum);
			}
			break;
		// 地图数据源修改
		case R.id.activity_monitor_map_source:
			// Toggles between the two tile sources and keeps the button icon and isRasterTile in
			// step with the source now shown.
			if (activity.isRasterTile) {
				activity.mMapView.setTileSource(new GoogleChinaVectorSource());
				activity.activity_monitor_map_source_ico
						.setImageDrawable(activity.getResources().getDrawable(
								R.drawable.map_vectortile_img));
				activity.isRasterTile = false;
			} else {
				activity.mMapView.setTileSource(new GoogleChinaTileSource());
				activity.activity_monitor_map_source_ico
						.setImageDrawable(activity.getResources().getDrawable(
								R.drawable.map_rastertile_img));
				activity.isRasterTile = true;
			}
			break;
		// 电子围栏画圈按钮
		case R.id.monitor_history_detail_enclosure:
			// Flipping mEnclosure arms the touch and long-press listeners. The fence controls are
			// shown only when it turns on, and the draw button hides itself.
			activity.mEnclosure = !activity.mEnclosure;
			if (activity.mEnclosure) {
				activity.monitor_history_detail_enclosure
						.setVisibility(View.GONE);
				activity.monitor_history_detail_mesasure_back
						.setVisibility(View.VISIBLE);
				activity.monitor_history_detail_enclosure_clear
						.setVisibility(View.VISIBLE);
				activity.monitor_history_detail_points_back
						.setVisibility(View.VISIBLE);
			}
			break;
		// 电子围栏，移除所有点
		case R.id.monitor_history_detail_mesasure_back:
			// Leaves fence mode: clears all points, redraws the empty set and removes overlays
			// whose class is exactly OSMEnclosureMarkerOverlay. getClass().equals does not match
			// subclasses. The draw button is then shown again.
			activity.mEnclosure = false;
			activity.overlayList = activity.mMapView.getOverlays();
            for (int i = 0; i < activity.overlayList.size(); i++) {
                if (activity.overlayList.get(i).getClass().equals(OSMEnclosureMarkerOverlay.class)) {
                	if (!activity.currentGPList.isEmpty()) {
    					activity.currentGPList.clear();
    				}
    				activity.showEnclosureMarker(activity.currentGPList);
    				activity.overlayList.remove(i);
                }
            }
			activity.monitor_history_detail_enclosure.setVisibility(View.VISIBLE);
			activity.monitor_history_detail_mesasure_back
					.setVisibility(View.GONE);
			activity.monitor_history_detail_enclosure_clear
					.setVisibility(View.GONE);
			activity.monitor_history_detail_points_back
					.setVisibility(View.GONE);
			break;
		// 电子围栏清除画圈
		case R.id.monitor_history_detail_enclosure_clear:
			// Empties the points but stays in fence mode, so drawing can start again at once.
			if (!activity.currentGPList.isEmpty()) {
				activity.currentGPList.clear();
			}
			
			activity.showEnclosureMarker(activity.currentGPList);
			break;
		// 电子围栏撤销上一步
		case R.id.monitor_history_detail_points_back:
			// Undo drops only the most recently added point, and only in fence mode with at least
			// one point present.
			if (activity.mEnclosure && activity.currentGPList.size() > 0) {
				activity.currentGPList.remove(activity.currentGPList.size() - 1);
				activity.showEnclosureMarker(activity.currentGPList);
			}
			break;
		// 定位按钮
		case R.id.monitor_history_detail_center:

			activity.showLoaction();
			break;
		// 放大按钮
		case R.id.monitor_history_detail_zoomin:
			activity.mController.zoomIn();
			break;
		// 缩小按钮
		case R.id.monitor_history_detail_zoomout:
			activity.mController.zoomOut();
			break;
		}

	}
}
