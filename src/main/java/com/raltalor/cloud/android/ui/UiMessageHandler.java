/*
 * Applies results posted by the network callbacks to the order screen's views. The codes are: 0
 * fills in the current job, 1 shows the title as loading, 2 toasts an error and restores the
 * title, 3 restores the title, 4 toasts only, 5 shows the address and 6 hides it. Cases 2, 4 and 5
 * take their text from msg.obj; case 0 reads mNetNowUavInfo, which the sender sets before posting.
 */
package com.raltalor.cloud.android.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class UiMessageHandler extends Handler {
    final MonitorDetailActivityOrder order;
    UiMessageHandler(MonitorDetailActivityOrder order)
    {
        this.order=order;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0://更新当前作业数据
                order.monitor_history_item_org.setText(order.mNetNowUavInfo.getOrganizationname());
                // A null or empty value shows a placeholder: "unclassified" for both type fields,
                // "no machine assigned" for the machine, and "no operator assigned" for the pilot.
                if (order.mNetNowUavInfo.getBoxBigType()!=null&&!"".equals(order.mNetNowUavInfo.getBoxBigType()))
                    order.equip_big_type.setText(order.mNetNowUavInfo.getBoxBigType());
                else order.equip_big_type.setText("未分类");
                if (order.mNetNowUavInfo.getBoxType()!=null&&!"".equals(order.mNetNowUavInfo.getBoxType()))
                    order.equip_small_type.setText(order.mNetNowUavInfo.getBoxType());
                else order.equip_small_type.setText("未分类");
                order.monitor_history_item_box_name.setText(order.mNetNowUavInfo.getBoxname());
                if (order.mNetNowUavInfo.getUavnumber()!=null&&!"".equals(order.mNetNowUavInfo.getUavnumber()))
                    order.monitor_history_item_machine_name.setText(order.mNetNowUavInfo.getUavnumber());
                else order.monitor_history_item_machine_name.setText("未指定农机");
                if (order.mNetNowUavInfo.getUavuser()!=null&&!"".equals(order.mNetNowUavInfo.getUavuser()))
                    order.monitor_history_item_fly_user.setText(order.mNetNowUavInfo.getUavuser());
                else order.monitor_history_item_fly_user.setText("未指定机手");
                // Shows only the part of the fly date before the first space.
                order.flyDate = order.mNetNowUavInfo.getFlydate().split(" ");
                order.monitor_history_detail_date.setText(order.flyDate[0]);
                order.sb = new StringBuffer();
                // The time range appears only when both the start and the end contain a "." after
                // their first character. Each is cut at its first ".", so "08:30:15.0" and
                // "09:10:02.0" show as "08:30:15 - 09:10:02". Otherwise the text is set empty.
                if (order.mNetNowUavInfo.getStartDate().indexOf(".")>0&&order.mNetNowUavInfo.getEndDate().indexOf(".")
                        >0){
                    order.start = order.mNetNowUavInfo.getStartDate().split("\\.");
                    order.end = order.mNetNowUavInfo.getEndDate().split("\\.");
                    order.sb.append(order.start[0]).append(" - ").append(order.end[0]);
                }
                order.monitor_history_detail_time_interval.setText(order.sb.toString());
                order.monitor_history_detail_area.setText(order.mNetNowUavInfo.getTotalArea());
                order.monitor_history_detail_route_area.setText(order.mNetNowUavInfo.getTotalAreas());
                order.monitor_history_detail_spray.setText(order.mNetNowUavInfo.getSpray());
                order.monitor_history_detail_speed_now.setText(order.mNetNowUavInfo.getSpeed());
                order.monitor_history_detail_length.setText(order.mNetNowUavInfo.getTotalLine());
                order.workDate = order.mNetNowUavInfo.getWorkDate();
                // An empty work time shows as 00 00 00. Otherwise it is split on 时, 分 and 秒:
                // "1时20分5秒" gives "1", then "20分5秒" gives "20", then "5秒" gives "5".
                if ("".equals(order.workDate)) {
                    order.monitor_history_detail_work_hour.setText("00");
                    order.monitor_history_detail_work_minute.setText("00");
                    order.monitor_history_detail_work_second.setText("00");
                } else {
                    order.workHour = order.workDate.split("时");
                    order.workMinute = order.workHour[1].split("分");
                    order.workSecond = order.workMinute[1].split("秒");
                    order.monitor_history_detail_work_hour.setText(order.workHour[0]);
                    order.monitor_history_detail_work_minute.setText(order.workMinute[0]);
                    order.monitor_history_detail_work_second.setText(order.workSecond[0]);
                }
                order.monitor_history_detail_total.setText(order.mNetNowUavInfo.getTotaltraffic());
                order.monitor_history_detail_average.setText(order.mNetNowUavInfo.getAreaspray());
                order.voltageFlag = order.mNetNowUavInfo.getVoltageFlag();
                // Voltage is shown only when voltageFlag is "0". Otherwise its views are made
                // INVISIBLE, so they keep their layout space.
                if(order.voltageFlag!=null&&order.voltageFlag.equals("0")){
                    order.voltage = order.mNetNowUavInfo.getVoltage();
                    order.monitor_history_detail_voltage_division.setVisibility(View.VISIBLE);
                    order.monitor_history_detail_voltage_layout.setVisibility(View.VISIBLE);
                    order.monitor_history_detail_voltage.setText(order.voltage);
                }else{
                    order.monitor_history_detail_voltage_division.setVisibility(View.INVISIBLE);
                    order.monitor_history_detail_voltage_layout.setVisibility(View.INVISIBLE);
                }
                break;
            case 1://标题显示加载中
                order.showTitleLoading();
                break;
            case 5://显示定位地址
                order.msgText = (String)msg.obj;
                order.monitor_history_detail_local.setText(order.msgText);
            break;
            case 6://隐藏定位地址
               order.monitor_history_detail_local.setVisibility(View.GONE);
                break;
            case 2://请求失败提示
                // Error messages are toasted through mContext, and the title is then restored from
                // its loading state.
                order.msgText = (String)msg.obj;
               Toast.makeText(order.mContext,order.msgText, Toast.LENGTH_SHORT).show();
                order.showTitleText();
                break;
            case 3://加载结束
                order.showTitleText();
                break;
            case 4://提示信息
                order.msgText = (String)msg.obj;
                Toast.makeText(order.mContext,order.msgText, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
