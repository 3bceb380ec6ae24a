/*
 * List adapter for history flight records. Each row is inflated once from
 * activity_uav_history_airline_list_item, and its eight TextViews are cached in a holder stored as
 * the view's tag. Each getView call then writes the record at that position into those TextViews.
 * Null or empty fields fall back to the box number or to fixed placeholder text. The date cell
 * joins the day part of the fly date with the start and end times.
 */
package com.raltalor.cloud.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.MonitorUavHistoryAirLineInfo;

import java.util.List;

public class UavHistoryAirLineAdapter extends BaseAdapter {

    /**
     * Held by reference, so getCount and getItem follow the caller's list.
     */
    private List<MonitorUavHistoryAirLineInfo> mMonitorUavHistoryAirLineInfo;
    private Context mContext;

    public UavHistoryAirLineAdapter(Context mContext,List<MonitorUavHistoryAirLineInfo> mMonitorUavHistoryAirLineInfo) {
        this.mContext = mContext;
        this.mMonitorUavHistoryAirLineInfo = mMonitorUavHistoryAirLineInfo;
    }

    @Override
    public int getCount() {
        return mMonitorUavHistoryAirLineInfo.size();
    }

    /**
     * Overrides with the record type so getView can read fields without a cast.
     */
    @Override
    public MonitorUavHistoryAirLineInfo getItem(int position) {
        return mMonitorUavHistoryAirLineInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the plain 0-based position here, unlike the position + 1 ids of the other list
        // adapters in this package.
        return position;
    }


    /**
     * Caches the row's TextViews so a recycled row skips findViewById on later binds.
     */
    class UavHistoryAirLineHolder{
        public TextView equip_big_type;//设备大类
        public TextView item_monitor_history_uav_num;//机身编号
        public TextView item_monitor_history_box_name;//设备名称
        public TextView equip_small_type;//设备型号
        public TextView item_monitor_history_uav_user;//飞手姓名
        public TextView item_monitor_history_manager_name;//作业单位
        public TextView item_monitor_history_date;//作业时间
        public TextView item_monitor_history_area;//作业面积
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UavHistoryAirLineHolder holder = null;
        View view = convertView;

        // Only a new row builds a holder. A recycled convertView carries the holder set through
        // setTag, so the tag must stay of this holder type for the cast in the else branch.
        if (view == null){
            view = View.inflate(mContext, R.layout.activity_uav_history_airline_list_item,null);
            holder = new UavHistoryAirLineHolder();
            holder.item_monitor_history_box_name = (TextView) view.findViewById(R.id.item_monitor_history_box_name);
            holder.item_monitor_history_uav_num = (TextView) view.findViewById(R.id.item_monitor_history_uav_num);
            holder.equip_big_type = (TextView) view.findViewById(R.id.equip_big_type);
            holder.equip_small_type = (TextView) view.findViewById(R.id.equip_small_type);
            holder.item_monitor_history_uav_user = (TextView) view.findViewById(R.id.item_monitor_history_uav_user);
            holder.item_monitor_history_manager_name = (TextView) view.findViewById(R.id.item_monitor_history_manager_name);
            holder.item_monitor_history_date = (TextView) view.findViewById(R.id.item_monitor_history_date);
            holder.item_monitor_history_area = (TextView) view.findViewById(R.id.item_monitor_history_area);

            view.setTag(holder);
        }else {
            holder = (UavHistoryAirLineHolder) view.getTag();
        }
        MonitorUavHistoryAirLineInfo info = getItem(position);
        // The device name falls back to the box number when it is null or empty; for example, an
        // empty name and box number "B01" shows "B01".
        if (info.getBoxname() == null || "".equals(info.getBoxname())) {
            holder.item_monitor_history_box_name.setText(info.getBoxno());
        }else {
            holder.item_monitor_history_box_name.setText(info.getBoxname());
        }

        // Both type fields use the same placeholder text when null or empty.
        if(info.getBoxBigType()==null || "".equals(info.getBoxBigType())){
            holder.equip_big_type.setText("未分类");
        }else{
            holder.equip_big_type.setText(info.getBoxBigType());
        }

        if(info.getBoxtype()==null || "".equals(info.getBoxtype())){
            holder.equip_small_type.setText("未分类");
        }else{
            holder.equip_small_type.setText(info.getBoxtype());
        }

        // A missing UAV number or operator shows its own placeholder text instead of leaving the
        // cell blank.
        if (info.getUavnumber() == null || "".equals(info.getUavnumber())){
            holder.item_monitor_history_uav_num.setText("未指定农机");
        }else {
            holder.item_monitor_history_uav_num.setText(info.getUavnumber());
        }
        if (info.getUavuser() == null || "".equals(info.getUavuser())){
            holder.item_monitor_history_uav_user.setText("未指定机手");
        }else {
            holder.item_monitor_history_uav_user.setText(info.getUavuser());
        }
        holder.item_monitor_history_manager_name.setText(info.getOrganizationname());
        // Only the first space-separated token of the fly date is kept; for example, "D T" with
        // start "S" and end "E" gives "D S - E".
        String [] date = info.getFlydate().split(" ");
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append(date[0]).append(" ").append(info.getStartdate()).append(" - ").append(info.getEnddate());
        holder.item_monitor_history_date.setText(sBuffer.toString());

        // Only an empty string maps to "0.00"; a null area takes the else branch and is passed to
        // setText unchanged.
        if ("".equals(info.getTotalarea())){
            holder.item_monitor_history_area.setText("0.00");
        }else {
            holder.item_monitor_history_area.setText(info.getTotalarea());
        }

        return view;
    }
}
