/*
 * Applies UI updates for the order screen, posted as Messages by its callbacks and keyed by what,
 * on the thread whose Looper the handler was created on. Case 0 fills the detail panel from
 * order.mNetNowUavInfo, 1 shows the title loading state, 2 toasts msg.obj and restores the title,
 * 3 only restores the title, 4 only toasts, 5 sets the location text, and 6 hides the location
 * view. Cases 2, 4 and 5 cast msg.obj to String.
 */
package com.raltalor.cloud.android.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class MonitorMessageHandler extends Handler {
    final MonitorDetailActivityMachineOrder order;

    MonitorMessageHandler(MonitorDetailActivityMachineOrder order) {
        this.order = order;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Unknown what values are ignored.
        switch (msg.what) {
            case 0:
                //显示当前信息
                order.monitor_history_item_org.setText(order.mNetNowUavInfo.getOrganizationname());
                // Type, machine number and operator use the same test: a null or empty value shows
                // a placeholder label.
                if (order.mNetNowUavInfo.getBoxBigType() != null && !"".equals(order.mNetNowUavInfo.getBoxBigType())) {
                    order.equip_big_type.setText(order.mNetNowUavInfo.getBoxBigType());
                } else {
                    order.equip_big_type.setText("未分类");
                }
                if (order.mNetNowUavInfo.getBoxType() != null && !"".equals(order.mNetNowUavInfo.getBoxType())) {
                    order.equip_small_type.setText(order.mNetNowUavInfo.getBoxType());
                } else {
                    order.equip_small_type.setText("未分类");
                }
                order.monitor_history_item_box_name.setText(order.mNetNowUavInfo.getBoxname());
                if (order.mNetNowUavInfo.getUavnumber() != null && !"".equals(order.mNetNowUavInfo.getUavnumber())) {
                    order.monitor_history_item_machine_name.setText(order.mNetNowUavInfo.getUavnumber());
                } else {
                    order.monitor_history_item_machine_name.setText("未指定农机");
                }
                if (order.mNetNowUavInfo.getUavuser() != null && !"".equals(order.mNetNowUavInfo.getUavuser())) {
                    order.monitor_history_item_fly_user.setText(order.mNetNowUavInfo.getUavuser());
                } else {
                    order.monitor_history_item_fly_user.setText("未指定机手");
                }
                // Only the part of flydate before the first space is shown.
                order.flyDate = order.mNetNowUavInfo.getFlydate().split(" ");
                order.monitor_history_detail_date.setText(order.flyDate[0]);
                //时间区间
                order.sb = new StringBuffer();
                // Start and end are cut at the first dot only when both have a dot after position
                // 0; for example "08:15:00.0" and "09:40:12.0" give "08:15:00 - 09:40:12".
                // Otherwise the interval text is set empty.
                if (order.mNetNowUavInfo.getStartDate().indexOf(".") > 0 && order.mNetNowUavInfo.getEndDate().indexOf(".") > 0) {
                    order.start = order.mNetNowUavInfo.getStartDate().split("\\.");
                    order.end = order.mNetNowUavInfo.getEndDate().split("\\.");
                    order.sb.append(order.start[0]).append(" - ").append(order.end[0]);
                }
                order.monitor_history_detail_time_interval.setText(order.sb.toString());
                //总作业面积
                order.monitor_history_detail_area.setText(order.mNetNowUavInfo.getTotalArea());
                //航线面积
                order.monitor_history_detail_route_area.setText(order.mNetNowUavInfo.getTotalAreas());
                //作业高度
                order.monitor_history_detail_height.setText(order.mNetNowUavInfo.getHeight());
                //平均速度
                order.monitor_history_detail_speed.setText(order.mNetNowUavInfo.getAvgspeed());
                //当前速度
                order.monitor_history_detail_speed_now.setText(order.mNetNowUavInfo.getSpeed());
                //总作业长度
                order.monitor_history_detail_length.setText(order.mNetNowUavInfo.getTotalLine());
                //总作业时间
                order.workDate = order.mNetNowUavInfo.getWorkDate();
                if ("".equals(order.workDate)) {
                    //没有数据时清0
                    order.monitor_history_detail_work_hour.setText("00");
                    order.monitor_history_detail_work_minute.setText("00");
                    order.monitor_history_detail_work_second.setText("00");
                } else {
                    // A non-empty workDate is split at 时, 分 and 秒 in turn; for example "1时20分5秒"
                    // gives "1", then "20", then "5".
                    order.workHour = order.workDate.split("时");
                    order.workMinute = order.workHour[1].split("分");
                    order.workSecond = order.workMinute[1].split("秒");
                    order.monitor_history_detail_work_hour.setText(order.workHour[0]);
                    order.monitor_history_detail_work_minute.setText(order.workMinute[0]);
                    order.monitor_history_detail_work_second.setText(order.workSecond[0]);
                }
                //电池电压
                order.voltageFlag = order.mNetNowUavInfo.getVoltageFlag();
                // Voltage shows only when voltageFlag is "0". A null or any other value makes both
                // views INVISIBLE, which keeps their space in the layout.
                if (order.voltageFlag != null && order.voltageFlag.equals("0")) {
                    order.voltage = order.mNetNowUavInfo.getVoltage();
                    order.monitor_history_detail_voltage_division.setVisibility(View.VISIBLE);
                    order.monitor_history_detail_voltage_layout.setVisibility(View.VISIBLE);
                    order.monitor_history_detail_voltage.setText(order.voltage);
                } else { //否则不显示电压
                    order.monitor_history_detail_voltage_division.setVisibility(View.INVISIBLE);
                    order.monitor_history_detail_voltage_layout.setVisibility(View.INVISIBLE);
                }
                break;
            case 1://显示刷新动画
                order.showTitleLoading();
                break;
            case 2://停止刷新动画
                // The text for the toast comes from msg.obj, which the posting code sets to a
                // String.
                order.msgText = (String) msg.obj;
                Toast.makeText(order.mContext, order.msgText, Toast.LENGTH_SHORT).show();
                order.showTitleText();
                break;
            case 3://停止刷新动画
                order.showTitleText();
                break;
            case 4://显示toast信息
                order.msgText = (String) msg.obj;
                Toast.makeText(order.mContext, order.msgText, Toast.LENGTH_SHORT).show();
                break;
            case 5://显示当前位置
                order.msgText = (String) msg.obj;
                // Only the text is set here; if case 6 has hidden this view, it stays hidden.
                order.monitor_history_detail_local.setText(order.msgText);
                break;
            case 6://隐藏地址显示
                order.monitor_history_detail_local.setVisibility(View.GONE);
                break;
        }
    }
}
