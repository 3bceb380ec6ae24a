/*
 * Handler for MonitorIdelDetailActivityMachine that does the same work as DetailInfoHandler. For
 * codes 1, 2 and 5 it updates the title state or the location label. For code 0 it shows height
 * and average speed where the activity version shows spray, and it omits the total and average
 * rows. mNetNowUavInfo must be set before code 0 arrives. AirLineListCallback3 sends code 2 and
 * RegeoCodeCallback2 sends code 5.
 */
package com.raltalor.cloud.android.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MachineMessageHandler extends Handler {
	final MonitorIdelDetailActivityMachine machine;

	MachineMessageHandler(MonitorIdelDetailActivityMachine machine) {
		this.machine = machine;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
			case 0:
				machine.monitor_history_item_org.setText(machine.mNetNowUavInfo.getOrganizationname());

				// A null or empty value falls back to a fixed placeholder label. The machine
				// number and user fields follow the same rule.
				if (machine.mNetNowUavInfo.getBoxBigType() != null
						&& !"".equals(machine.mNetNowUavInfo.getBoxBigType())) {
					machine.equip_big_type.setText(machine.mNetNowUavInfo.getBoxBigType());
				} else {
					machine.equip_big_type.setText("未分类");
				}
				if (machine.mNetNowUavInfo.getBoxType() != null
						&& !"".equals(machine.mNetNowUavInfo.getBoxType())) {
					machine.equip_small_type.setText(machine.mNetNowUavInfo.getBoxType());
				} else {
					machine.equip_small_type.setText("未分类");
				}

				machine.monitor_history_item_box_name
						.setText(machine.mNetNowUavInfo.getBoxname());

				if (machine.mNetNowUavInfo.getUavnumber() != null
						&& !"".equals(machine.mNetNowUavInfo.getUavnumber())) {
					machine.monitor_history_item_machine_name
							.setText(machine.mNetNowUavInfo.getUavnumber());
				} else {
					machine.monitor_history_item_machine_name
							.setText("未指定农机");
				}

				if (machine.mNetNowUavInfo.getUavuser() != null
						&& !"".equals(machine.mNetNowUavInfo.getUavuser())) {
					machine.monitor_history_item_fly_user
							.setText(machine.mNetNowUavInfo.getUavuser());
				} else {
					machine.monitor_history_item_fly_user
							.setText("未指定机手");
				}

				// Only the text before the first space of flydate is displayed.
				machine.flyDate = machine.mNetNowUavInfo.getFlydate().split(" ");
				machine.monitor_history_detail_date
						.setText(machine.flyDate[0]);

				machine.sb = new StringBuffer();
				// Both times need a dot after their first character, and the part before the first
				// dot is kept, so "08:15:30.0" becomes "08:15:30". Otherwise the interval label is
				// set empty.
				if (machine.mNetNowUavInfo.getStartDate().indexOf(".") > 0
						&& machine.mNetNowUavInfo.getEndDate().indexOf(".") > 0) {
					machine.start = machine.mNetNowUavInfo.getStartDate().split("\\.");
					machine.end = machine.mNetNowUavInfo.getEndDate().split("\\.");
					machine.sb.append(machine.start[0]).append(" - ")
							.append(machine.end[0]);
				}
				machine.monitor_history_detail_time_interval
						.setText(machine.sb.toString());

				machine.monitor_history_detail_area
						.setText(machine.mNetNowUavInfo.getTotalArea());
				machine.monitor_history_detail_route_area
						.setText(machine.mNetNowUavInfo.getTotalAreas());

				machine.monitor_history_detail_height
						.setText(machine.mNetNowUavInfo.getHeight());
				machine.monitor_history_detail_speed
						.setText(machine.mNetNowUavInfo.getAvgspeed());
				machine.monitor_history_detail_speed_now
						.setText(machine.mNetNowUavInfo.getSpeed());
				machine.monitor_history_detail_length
						.setText(machine.mNetNowUavInfo.getTotalLine());

				machine.workDate = machine.mNetNowUavInfo.getWorkDate();
				// An empty workDate shows zeros. Otherwise "1时2分3秒" is split into "1", "2" and "3"
				// for hour, minute and second.
				if ("".equals(machine.workDate)) {
					machine.monitor_history_detail_work_hour.setText("00");
					machine.monitor_history_detail_work_minute.setText("00");
					machine.monitor_history_detail_work_second.setText("00");
				} else {
					machine.workHour = machine.workDate.split("时");
					machine.workMinute = machine.workHour[1].split("分");
					machine.workSecond = machine.workMinute[1].split("秒");

					machine.monitor_history_detail_work_hour
							.setText(machine.workHour[0]);
					machine.monitor_history_detail_work_minute
							.setText(machine.workMinute[0]);
					machine.monitor_history_detail_work_second
							.setText(machine.workSecond[0]);
				}

				machine.voltageFlag = machine.mNetNowUavInfo.getVoltageFlag();
				// The voltage row is visible only for flag "0". INVISIBLE keeps its space in the
				// layout.
				if (machine.voltageFlag != null
						&& machine.voltageFlag.equals("0")) {
					machine.voltage = machine.mNetNowUavInfo.getVoltage();

					machine.monitor_history_detail_voltage_division
							.setVisibility(View.VISIBLE);
					machine.monitor_history_detail_voltage_layout
							.setVisibility(View.VISIBLE);
					machine.monitor_history_detail_voltage
							.setText(machine.voltage);
				} else {
					machine.monitor_history_detail_voltage_division
							.setVisibility(View.INVISIBLE);
					machine.monitor_history_detail_voltage_layout
							.setVisibility(View.INVISIBLE);
				}

				break;
			case 1:
				machine.showTitleLoading();
				break;
			case 2:
				machine.showTitleText();
				break;
			case 5:
				machine.msgText = (String) msg.obj;
				machine.monitor_history_detail_local.setText(machine.msgText);
				break;
		}

	}
}
