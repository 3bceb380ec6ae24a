/*
 * Turns each message's what code into a UI change for MonitorDetailActivityMachine, run on the
 * handler's thread so callbacks from background threads can post here. Code 0 fills the detail
 * views from mNetNowUavInfo, which must be set first. Codes 1 and 3 toggle the title between
 * loading and plain text. Codes 2 and 4 toast the String in obj, and 2 also restores the title.
 * Code 5 puts obj into the location view and 6 hides it. UavAirLineCallback2 posts 2 and 3 to
 * machine.mHander, and RegeoCallback2 posts 5 there.
 */
package com.raltalor.cloud.android.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class MonitorDetailMachineHandler extends Handler {
    final MonitorDetailActivityMachine machine;

    MonitorDetailMachineHandler(MonitorDetailActivityMachine detailMachine) {
        machine = detailMachine;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
        default:
            return;

        case 0:
            machine.monitor_history_item_org.setText(machine.mNetNowUavInfo.getOrganizationname());
            // Null or empty big type, small type, machine number and operator values show fixed
            // placeholder strings. Organization and box name are copied without that check.
            if (machine.mNetNowUavInfo.getBoxBigType() != null && !"".equals(machine.mNetNowUavInfo.getBoxBigType())) {
                machine.equip_big_type.setText(machine.mNetNowUavInfo.getBoxBigType());
            } else {
                machine.equip_big_type.setText("\u672A\u5206\u7C7B");
            }
            if (machine.mNetNowUavInfo.getBoxType() != null && !"".equals(machine.mNetNowUavInfo.getBoxType())) {
                machine.equip_small_type.setText(machine.mNetNowUavInfo.getBoxType());
            } else {
                machine.equip_small_type.setText("\u672A\u5206\u7C7B");
            }
            machine.monitor_history_item_box_name.setText(machine.mNetNowUavInfo.getBoxname());
            if (machine.mNetNowUavInfo.getUavnumber() != null && !"".equals(machine.mNetNowUavInfo.getUavnumber())) {
                machine.monitor_history_item_machine_name.setText(machine.mNetNowUavInfo.getUavnumber());
            } else {
                machine.monitor_history_item_machine_name.setText("\u672A\u6307\u5B9A\u519C\u673A");
            }
            if (machine.mNetNowUavInfo.getUavuser() != null && !"".equals(machine.mNetNowUavInfo.getUavuser())) {
                machine.monitor_history_item_fly_user.setText(machine.mNetNowUavInfo.getUavuser());
            } else {
                machine.monitor_history_item_fly_user.setText("\u672A\u6307\u5B9A\u673A\u624B");
            }
            // The date view gets only the text before the first space, so getFlydate must be
            // non-null.
            machine.flyDate = machine.mNetNowUavInfo.getFlydate().split(" ");
            machine.monitor_history_detail_date.setText(machine.flyDate[0]);
            machine.sb = new StringBuffer();
            // Both times need a dot after position 0, or the interval stays an empty string. When
            // they have one, each is cut at its first dot, so 14.20 and 15.05 show "14 - 15".
            if (machine.mNetNowUavInfo.getStartDate().indexOf(".") > 0 && machine.mNetNowUavInfo.getEndDate().indexOf(".") > 0) {
                machine.start = machine.mNetNowUavInfo.getStartDate().split("\\.");
                machine.end = machine.mNetNowUavInfo.getEndDate().split("\\.");
                machine.sb.append(machine.start[0]).append(" - ").append(machine.end[0]);
            }
            machine.monitor_history_detail_time_interval.setText(machine.sb.toString());
            machine.monitor_history_detail_area.setText(machine.mNetNowUavInfo.getTotalArea());
            machine.monitor_history_detail_route_area.setText(machine.mNetNowUavInfo.getTotalAreas());
            // Height and average speed come straight from the record, with no placeholder for
            // empty values.
            machine.monitor_history_detail_height.setText(machine.mNetNowUavInfo.getHeight());
            machine.monitor_history_detail_speed.setText(machine.mNetNowUavInfo.getAvgspeed());
            machine.monitor_history_detail_speed_now.setText(machine.mNetNowUavInfo.getSpeed());
            machine.monitor_history_detail_length.setText(machine.mNetNowUavInfo.getTotalLine());
            machine.workDate = machine.mNetNowUavInfo.getWorkDate();
            // An empty duration shows 00 for hour, minute and second. A non-empty one is split on
            // three fixed separator characters in sequence, each view taking the piece before its
            // separator, and it must hold the first two separators for the [1] lookups to succeed.
            if ("".equals(machine.workDate)) {
                machine.monitor_history_detail_work_hour.setText("00");
                machine.monitor_history_detail_work_minute.setText("00");
                machine.monitor_history_detail_work_second.setText("00");
            } else {
                machine.workHour = machine.workDate.split("\u65F6");
                machine.workMinute = machine.workHour[1].split("\u5206");
                machine.workSecond = machine.workMinute[1].split("\u79D2");
                machine.monitor_history_detail_work_hour.setText(machine.workHour[0]);
                machine.monitor_history_detail_work_minute.setText(machine.workMinute[0]);
                machine.monitor_history_detail_work_second.setText(machine.workSecond[0]);
            }
            machine.voltageFlag = machine.mNetNowUavInfo.getVoltageFlag();
            // Voltage appears only for flag "0". A null or other flag hides the label and layout
            // with INVISIBLE, so the space they take stays reserved.
            if (machine.voltageFlag == null || !machine.voltageFlag.equals("0")) {
                machine.monitor_history_detail_voltage_division.setVisibility(View.INVISIBLE);
                machine.monitor_history_detail_voltage_layout.setVisibility(View.INVISIBLE);
            } else {
                machine.voltage = machine.mNetNowUavInfo.getVoltage();
                machine.monitor_history_detail_voltage_division.setVisibility(View.VISIBLE);
                machine.monitor_history_detail_voltage_layout.setVisibility(View.VISIBLE);
                machine.monitor_history_detail_voltage.setText(machine.voltage);
            }
            return;

        case 1:
            machine.showTitleLoading();
            return;

        case 3:
            machine.showTitleText();
            return;

        case 2:
            machine.msgText = (String) message.obj;
            // Duration 0 is the short toast length.
            Toast.makeText(machine.mContext, machine.msgText, 0).show();
            machine.showTitleText();
            return;

        case 4:
            machine.msgText = (String) message.obj;
            Toast.makeText(machine.mContext, machine.msgText, 0).show();
            return;

        case 6:
            machine.monitor_history_detail_local.setVisibility(View.GONE);
            return;

        case 5:
            machine.msgText = (String) message.obj;
            machine.monitor_history_detail_local.setText(machine.msgText);
            break;
        }
    }
}
