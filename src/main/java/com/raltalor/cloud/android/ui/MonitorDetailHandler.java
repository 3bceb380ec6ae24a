/*
 * Applies UI changes for MonitorDetailActivity on the handler's thread, chosen by each message's
 * what code. Code 0 copies the current record mNetNowUavInfo into the detail views. Codes 1 and 3
 * switch the title to its loading or text state. Codes 2 and 4 show the String in obj as a short
 * toast, and 2 also restores the title text. Code 5 writes obj into the location view, 6 hides
 * that view, and any other code is ignored. Senders must set mNetNowUavInfo before posting 0 and
 * put a String in obj for 2, 4 and 5.
 */
package com.raltalor.cloud.android.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class MonitorDetailHandler extends Handler {
    final MonitorDetailActivity activity;

    MonitorDetailHandler(MonitorDetailActivity detailActivity) {
        activity = detailActivity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
        default:
            return;

        case 0:
            activity.monitor_history_item_org.setText(activity.mNetNowUavInfo.getOrganizationname());
            // Empty or null category, machine number and operator values fall back to fixed
            // placeholder strings instead of a blank view. Organization and box name are set as
            // received.
            if (activity.mNetNowUavInfo.getBoxBigType() != null && !"".equals(activity.mNetNowUavInfo.getBoxBigType())) {
                activity.equip_big_type.setText(activity.mNetNowUavInfo.getBoxBigType());
            } else {
                activity.equip_big_type.setText("\u672A\u5206\u7C7B");
            }
            if (activity.mNetNowUavInfo.getBoxType() != null && !"".equals(activity.mNetNowUavInfo.getBoxType())) {
                activity.equip_small_type.setText(activity.mNetNowUavInfo.getBoxType());
            } else {
                activity.equip_small_type.setText("\u672A\u5206\u7C7B");
            }
            activity.monitor_history_item_box_name.setText(activity.mNetNowUavInfo.getBoxname());
            if (activity.mNetNowUavInfo.getUavnumber() != null && !"".equals(activity.mNetNowUavInfo.getUavnumber())) {
                activity.monitor_history_item_machine_name.setText(activity.mNetNowUavInfo.getUavnumber());
            } else {
                activity.monitor_history_item_machine_name.setText("\u672A\u6307\u5B9A\u519C\u673A");
            }
            if (activity.mNetNowUavInfo.getUavuser() != null && !"".equals(activity.mNetNowUavInfo.getUavuser())) {
                activity.monitor_history_item_fly_user.setText(activity.mNetNowUavInfo.getUavuser());
            } else {
                activity.monitor_history_item_fly_user.setText("\u672A\u6307\u5B9A\u673A\u624B");
            }
            // Only the text before the first space of the fly date is shown, and getFlydate must
            // not return null.
            activity.flyDate = activity.mNetNowUavInfo.getFlydate().split(" ");
            activity.monitor_history_detail_date.setText(activity.flyDate[0]);
            activity.sb = new StringBuffer();
            // indexOf must be above 0 for both values, so a leading dot or no dot leaves the
            // interval blank. Otherwise each keeps its text before the first dot, e.g. start 8.30
            // and end 9.15 give "8 - 9".
            if (activity.mNetNowUavInfo.getStartDate().indexOf(".") > 0 && activity.mNetNowUavInfo.getEndDate().indexOf(".") > 0) {
                activity.start = activity.mNetNowUavInfo.getStartDate().split("\\.");
                activity.end = activity.mNetNowUavInfo.getEndDate().split("\\.");
                activity.sb.append(activity.start[0]).append(" - ").append(activity.end[0]);
            }
            activity.monitor_history_detail_time_interval.setText(activity.sb.toString());
            activity.monitor_history_detail_area.setText(activity.mNetNowUavInfo.getTotalArea());
            activity.monitor_history_detail_route_area.setText(activity.mNetNowUavInfo.getTotalAreas());
            activity.monitor_history_detail_spray.setText(activity.mNetNowUavInfo.getSpray());
            activity.monitor_history_detail_speed_now.setText(activity.mNetNowUavInfo.getSpeed());
            activity.monitor_history_detail_length.setText(activity.mNetNowUavInfo.getTotalLine());
            activity.workDate = activity.mNetNowUavInfo.getWorkDate();
            // An empty work duration shows 00 in all three views. Otherwise the value is split in
            // turn on three fixed separator characters, and the first piece of each split goes to
            // the hour, minute and second views in that order. A non-empty value must contain the
            // first two separators, or the [1] lookups throw.
            if ("".equals(activity.workDate)) {
                activity.monitor_history_detail_work_hour.setText("00");
                activity.monitor_history_detail_work_minute.setText("00");
                activity.monitor_history_detail_work_second.setText("00");
            } else {
                activity.workHour = activity.workDate.split("\u65F6");
                activity.workMinute = activity.workHour[1].split("\u5206");
                activity.workSecond = activity.workMinute[1].split("\u79D2");
                activity.monitor_history_detail_work_hour.setText(activity.workHour[0]);
                activity.monitor_history_detail_work_minute.setText(activity.workMinute[0]);
                activity.monitor_history_detail_work_second.setText(activity.workSecond[0]);
            }
            activity.monitor_history_detail_total.setText(activity.mNetNowUavInfo.getTotaltraffic());
            activity.monitor_history_detail_average.setText(activity.mNetNowUavInfo.getAreaspray());
            activity.voltageFlag = activity.mNetNowUavInfo.getVoltageFlag();
            // The voltage row is shown only when the flag is exactly "0". Null or any other value
            // hides both views with INVISIBLE, which keeps their space in the layout.
            if (activity.voltageFlag == null || !activity.voltageFlag.equals("0")) {
                activity.monitor_history_detail_voltage_division.setVisibility(View.INVISIBLE);
                activity.monitor_history_detail_voltage_layout.setVisibility(View.INVISIBLE);
            } else {
                activity.voltage = activity.mNetNowUavInfo.getVoltage();
                activity.monitor_history_detail_voltage_division.setVisibility(View.VISIBLE);
                activity.monitor_history_detail_voltage_layout.setVisibility(View.VISIBLE);
                activity.monitor_history_detail_voltage.setText(activity.voltage);
            }
            return;

        case 1:
            activity.showTitleLoading();
            return;

        case 3:
            activity.showTitleText();
            return;

        case 2:
            activity.msgText = (String) message.obj;
            // Toast length 0 is the short duration.
            Toast.makeText(activity.mContext, activity.msgText, 0).show();
            activity.showTitleText();
            return;

        case 4:
            activity.msgText = (String) message.obj;
            Toast.makeText(activity.mContext, activity.msgText, 0).show();
            return;

        case 6:
            // GONE removes the location view from the layout entirely, unlike the INVISIBLE used
            // for the voltage row.
            activity.monitor_history_detail_local.setVisibility(View.GONE);
            return;

        case 5:
            activity.msgText = (String) message.obj;
            activity.monitor_history_detail_local.setText(activity.msgText);
            break;
        }
    }
}
