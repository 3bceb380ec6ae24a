/*
 * List adapter for history flight records in a selectable layout. Each row is inflated once from
 * activity_uav_history_airline_list_item2 and its views are cached in a holder stored as the
 * view's tag. Each getView call writes the record at that position into those views. Null or empty
 * name, UAV number and operator fall back to the box number or placeholder text. The date cell
 * joins the day part of the fly date with the start and end times.
 */
package com.raltalor.cloud.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.MonitorUavHistoryAirLineInfo;

import java.util.List;

public class UavHistoryAirLineAdapter2 extends BaseAdapter {

    /**
     * Held by reference, so count and items follow the caller's list.
     */
    private List<MonitorUavHistoryAirLineInfo> mMonitorUavHistoryAirLineInfo;
    private Context mContext;

    public UavHistoryAirLineAdapter2(Context mContext,List<MonitorUavHistoryAirLineInfo> mMonitorUavHistoryAirLineInfo) {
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
        // Ids are the plain 0-based position.
        return position;
    }


    /**
     * Public row holder; getView looks up and fills only some of these fields.
     */
    public  class UavHistoryAirLineHolder2{
        public LinearLayout view_layout;
        public TextView item_monitor_history_box_name;//设备名称
        public ImageView item_selected_image;
        public LinearLayout selected_layout ;
        public TextView equip_big_type;//设备大类
        public TextView equip_small_type;//设备型号
        public TextView item_monitor_history_uav_user;//飞手姓名
        public TextView item_monitor_history_manager_name;//作业单位
        public TextView item_monitor_history_date;//作业时间
        public TextView item_monitor_history_uav_num;//机身编号
        public TextView item_monitor_history_area;//作业面积
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UavHistoryAirLineHolder2 holder = null;
        View view = convertView;

        // A new row builds and tags a holder. A recycled row reuses the tag, which must be a
        // UavHistoryAirLineHolder2 for the cast to succeed.
        if (view == null){
            view = View.inflate(mContext, R.layout.activity_uav_history_airline_list_item2,null);
            holder = new UavHistoryAirLineHolder2();
            holder.item_selected_image = (ImageView) view.findViewById(R.id.item_selected_image);

            holder.item_monitor_history_box_name = (TextView) view.findViewById(R.id.item_monitor_history_box_name);
            holder.item_monitor_history_uav_num = (TextView) view.findViewById(R.id.item_monitor_history_uav_num);
            holder.item_monitor_history_uav_user = (TextView) view.findViewById(R.id.item_monitor_history_uav_user);
            holder.item_monitor_history_manager_name = (TextView) view.findViewById(R.id.item_monitor_history_manager_name);
            holder.item_monitor_history_date = (TextView) view.findViewById(R.id.item_monitor_history_date);
            holder.item_monitor_history_area = (TextView) view.findViewById(R.id.item_monitor_history_area);
            // The holder's view_layout is bound to the item_view_layout id of the row.
            holder.view_layout = (LinearLayout) view.findViewById(R.id.item_view_layout);
            view.setTag(holder);
        }else {
            holder = (UavHistoryAirLineHolder2) view.getTag();
        }

        MonitorUavHistoryAirLineInfo info = getItem(position);

        // The name falls back to the box number when null or empty; for example, a null name and
        // box number "B07" shows "B07".
        if (info.getBoxname() == null || "".equals(info.getBoxname())) {
            holder.item_monitor_history_box_name.setText(info.getBoxno());
        }else {
            holder.item_monitor_history_box_name.setText(info.getBoxname());
        }

        // A missing UAV number and a missing operator share the same placeholder text.
        if (info.getUavnumber() == null || "".equals(info.getUavnumber())){
            holder.item_monitor_history_uav_num.setText("未指定");
        }else {
            holder.item_monitor_history_uav_num.setText(info.getUavnumber());
        }
        if (info.getUavuser() == null || "".equals(info.getUavuser())){
            holder.item_monitor_history_uav_user.setText("未指定");
        }else {
            holder.item_monitor_history_uav_user.setText(info.getUavuser());
        }
        holder.item_monitor_history_manager_name.setText(info.getOrganizationname());
        // Only the first space-separated token of the fly date is kept; for example, fly date "D
        // T", start "S" and end "E" give "D S - E".
        String [] date = info.getFlydate().split(" ");
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append(date[0]).append(" ").append(info.getStartdate()).append(" - ").append(info.getEnddate());
        holder.item_monitor_history_date.setText(sBuffer.toString());

        // Only an empty string maps to "0.00"; a null area takes the else branch.
        if ("".equals(info.getTotalarea())){
            holder.item_monitor_history_area.setText("0.00");
        }else {
            holder.item_monitor_history_area.setText(info.getTotalarea());
        }

        return view;
    }
}
