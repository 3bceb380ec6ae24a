/*
 * Handler that writes MonitorIdelDetailActivity's fields into its views on the handler's thread,
 * chosen by msg.what. Code 0 renders the whole job summary from mNetNowUavInfo, so that field must
 * be set before code 0 is sent. Codes 1 and 2 switch the title between its loading and text
 * states. Code 5 shows a location string. Other codes do nothing.
 */
package com.raltalor.cloud.android.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class DetailInfoHandler extends Handler {
	final MonitorIdelDetailActivity activity;

	DetailInfoHandler(MonitorIdelDetailActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
    @Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
			case 0:
				activity.monitor_history_item_org.setText(activity.mNetNowUavInfo.getOrganizationname());

				// A null or empty box type falls back to a fixed placeholder label instead of
				// leaving the view blank. The machine number and user fields below follow the same
				// rule.
				if (activity.mNetNowUavInfo.getBoxBigType() != null
						&& !"".equals(activity.mNetNowUavInfo.getBoxBigType())) {
					activity.equip_big_type.setText(activity.mNetNowUavInfo.getBoxBigType());
				} else {
					activity.equip_big_type.setText("未分类");
				}
				if (activity.mNetNowUavInfo.getBoxType() != null
						&& !"".equals(activity.mNetNowUavInfo.getBoxType())) {
					activity.equip_small_type.setText(activity.mNetNowUavInfo.getBoxType());
				} else {
					activity.equip_small_type.setText("未分类");
				}

				activity.monitor_history_item_box_name
						.setText(activity.mNetNowUavInfo.getBoxname());

				if (activity.mNetNowUavInfo.getUavnumber() != null
						&& !"".equals(activity.mNetNowUavInfo.getUavnumber())) {
					activity.monitor_history_item_machine_name
							.setText(activity.mNetNowUavInfo.getUavnumber());
				} else {
					activity.monitor_history_item_machine_name
							.setText("未指定农机");
				}

				if (activity.mNetNowUavInfo.getUavuser() != null
						&& !"".equals(activity.mNetNowUavInfo.getUavuser())) {
					activity.monitor_history_item_fly_user
							.setText(activity.mNetNowUavInfo.getUavuser());
				} else {
					activity.monitor_history_item_fly_user
							.setText("未指定机手");
				}

				// Only the token before the first space of flydate is shown. For example, "A B"
				// shows "A".
				activity.flyDate = activity.mNetNowUavInfo.getFlydate().split(" ");
				activity.monitor_history_detail_date
						.setText(activity.flyDate[0]);

				activity.sb = new StringBuffer();
				// The interval is filled only when both start and end contain a dot after their
				// first character, and only the text before the first dot is kept. For example,
				// "08:15:30.0" becomes "08:15:30". Otherwise the label is set to an empty string.
				if (activity.mNetNowUavInfo.getStartDate().indexOf(".") > 0
						&& activity.mNetNowUavInfo.getEndDate().indexOf(".") > 0) {
					activity.start = activity.mNetNowUavInfo.getStartDate().split("\\.");
					activity.end = activity.mNetNowUavInfo.getEndDate().split("\\.");
					activity.sb.append(activity.start[0]).append(" - ")
							.append(activity.end[0]);
				}
				activity.monitor_history_detail_time_interval
						.setText(activity.sb.toString());

				activity.monitor_history_detail_area
						.setText(activity.mNetNowUavInfo.getTotalArea());
				activity.monitor_history_detail_route_area
						.setText(activity.mNetNowUavInfo.getTotalAreas());

				activity.monitor_history_detail_spray
						.setText(activity.mNetNowUavInfo.getSpray());
				activity.monitor_history_detail_speed_now
						.setText(activity.mNetNowUavInfo.getSpeed());
				activity.monitor_history_detail_length
						.setText(activity.mNetNowUavInfo.getTotalLine());

				activity.workDate = activity.mNetNowUavInfo.getWorkDate();
				// An empty workDate shows 00:00:00. A non-empty one is split on the hour, minute
				// and second markers, so "1时2分3秒" gives "1", "2" and "3".
				if ("".equals(activity.workDate)) {
					activity.monitor_history_detail_work_hour.setText("00");
					activity.monitor_history_detail_work_minute.setText("00");
					activity.monitor_history_detail_work_second.setText("00");
				} else {
					activity.workHour = activity.workDate.split("时");
					activity.workMinute = activity.workHour[1].split("分");
					activity.workSecond = activity.workMinute[1].split("秒");

					activity.monitor_history_detail_work_hour
							.setText(activity.workHour[0]);
					activity.monitor_history_detail_work_minute
							.setText(activity.workMinute[0]);
					activity.monitor_history_detail_work_second
							.setText(activity.workSecond[0]);
				}

				activity.monitor_history_detail_total
						.setText(activity.mNetNowUavInfo.getTotaltraffic());
				activity.monitor_history_detail_average
						.setText(activity.mNetNowUavInfo.getAreaspray());

				activity.voltageFlag = activity.mNetNowUavInfo.getVoltageFlag();
				// The voltage row appears only when voltageFlag is exactly "0". INVISIBLE hides
				// the row but keeps the space it takes in the layout.
				if (activity.voltageFlag != null
						&& activity.voltageFlag.equals("0")) {
					activity.voltage = activity.mNetNowUavInfo.getVoltage();

					activity.monitor_history_detail_voltage_division
							.setVisibility(View.VISIBLE);
					activity.monitor_history_detail_voltage_layout
							.setVisibility(View.VISIBLE);
					activity.monitor_history_detail_voltage
							.setText(activity.voltage);
				} else {
					activity.monitor_history_detail_voltage_division
							.setVisibility(View.INVISIBLE);
					activity.monitor_history_detail_voltage_layout
							.setVisibility(View.INVISIBLE);
				}

				break;
			case 1:
				activity.showTitleLoading();
				break;
			case 2:
				activity.showTitleText();
				break;
			case 5:
				// For code 5, msg.obj must be a String. RegeoCodeCallback2 sends the formatted
				// address this way.
				activity.msgText = (String) msg.obj;
				activity.monitor_history_detail_local.setText(activity.msgText);
				break;
		}

	}
}
