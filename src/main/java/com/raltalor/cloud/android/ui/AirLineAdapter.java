/*
 * Fills one row of the activity's history air-line list, reusing recycled rows through the
 * UavHistoryAirLineHolder2 holder. Each row has two clickable layouts, tagged with the row
 * position and wired to activity.ViewClickListener, which reads the tag to find the item.
 * Selection comes from activity.isContainLandItem. The check image's "true"/"false" tag mirrors
 * it, so the click listener can toggle it. Empty text fields fall back to fixed placeholder
 * labels.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.UavHistoryAirLineAdapter2;
import com.raltalor.cloud.android.adapter.UavHistoryAirLineAdapter2.UavHistoryAirLineHolder2;
import com.raltalor.cloud.android.model.MonitorUavHistoryAirLineInfo;

import java.util.List;

class AirLineAdapter extends UavHistoryAirLineAdapter2 {
    final BandTaskLinesActivity activity;

    AirLineAdapter(BandTaskLinesActivity activity, Context context, List dataList) {
        super(context, dataList);
        this.activity = activity;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {

        UavHistoryAirLineHolder2 uavHistoryAirLineHolder;

        // Child views are looked up only when a row is first inflated; a recycled row returns the
        // holder stored in its tag.
        if (view == null) {
            view = View.inflate(activity.mContext, 2130968712, null);
            uavHistoryAirLineHolder = new UavHistoryAirLineHolder2();
            uavHistoryAirLineHolder.selected_layout = (LinearLayout) view.findViewById(R.id.selected_layout);
            uavHistoryAirLineHolder.item_selected_image = (ImageView) view.findViewById(R.id.item_selected_image);
            uavHistoryAirLineHolder.item_monitor_history_box_name = (TextView) view.findViewById(R.id.item_monitor_history_box_name);
            uavHistoryAirLineHolder.item_monitor_history_uav_num = (TextView) view.findViewById(R.id.item_monitor_history_uav_num);
            uavHistoryAirLineHolder.equip_big_type = (TextView) view.findViewById(R.id.equip_big_type);
            uavHistoryAirLineHolder.equip_small_type = (TextView) view.findViewById(R.id.equip_small_type);
            uavHistoryAirLineHolder.item_monitor_history_uav_user = (TextView) view.findViewById(R.id.item_monitor_history_uav_user);
            uavHistoryAirLineHolder.item_monitor_history_manager_name = (TextView) view.findViewById(R.id.item_monitor_history_manager_name);
            uavHistoryAirLineHolder.item_monitor_history_date = (TextView) view.findViewById(R.id.item_monitor_history_date);
            uavHistoryAirLineHolder.item_monitor_history_area = (TextView) view.findViewById(R.id.item_monitor_history_area);
            uavHistoryAirLineHolder.view_layout = (LinearLayout) view.findViewById(R.id.view_layout);
            view.setTag(uavHistoryAirLineHolder);
        } else {
            uavHistoryAirLineHolder = (UavHistoryAirLineHolder2) view.getTag();
        }

        MonitorUavHistoryAirLineInfo item = getItem(pos);

        // Position tags are rewritten on every bind because a recycled row may now show another
        // item, and an old tag would make a click act on the wrong entry.
        uavHistoryAirLineHolder.selected_layout.setTag(pos);
        uavHistoryAirLineHolder.selected_layout.setOnClickListener(activity.ViewClickListener);

        uavHistoryAirLineHolder.view_layout.setTag(pos);
        uavHistoryAirLineHolder.view_layout.setOnClickListener(activity.ViewClickListener);

        // Both branches set the image and the tag because a recycled row may still carry the other
        // state. A selected item also enables the send button. The unselected branch leaves the
        // button alone, since other rows may still be selected.
        if (activity.isContainLandItem(item)) {
            uavHistoryAirLineHolder.item_selected_image.setImageDrawable(activity.getResources().getDrawable(2130837714));
            uavHistoryAirLineHolder.item_selected_image.setTag("true");
            activity.activity_send_button.setBackground(activity.getResources().getDrawable(2130837599));
            activity.activity_send_button.setClickable(true);
        } else {
            uavHistoryAirLineHolder.item_selected_image.setImageDrawable(activity.getResources().getDrawable(2130837713));
            uavHistoryAirLineHolder.item_selected_image.setTag("false");
        }

        // A null or empty box name falls back to the box number. The next fields fall back to
        // fixed labels instead.
        if (item.getBoxname() != null && !"".equals(item.getBoxname())) {
            uavHistoryAirLineHolder.item_monitor_history_box_name.setText(item.getBoxname());
        } else {
            uavHistoryAirLineHolder.item_monitor_history_box_name.setText(item.getBoxno());
        }
        if (item.getUavnumber() != null && !"".equals(item.getUavnumber())) {
            uavHistoryAirLineHolder.item_monitor_history_uav_num.setText(item.getUavnumber());
        } else {
            uavHistoryAirLineHolder.item_monitor_history_uav_num.setText("未指定农机");
        }
        if (item.getBoxBigType() != null && !"".equals(item.getBoxBigType())) {
            uavHistoryAirLineHolder.equip_big_type.setText(item.getBoxBigType());
        } else {
            uavHistoryAirLineHolder.equip_big_type.setText("未分类");
        }
        if (item.getBoxtype() != null && !"".equals(item.getBoxtype())) {
            uavHistoryAirLineHolder.equip_small_type.setText(item.getBoxtype());
        } else {
            uavHistoryAirLineHolder.equip_small_type.setText("未分类");
        }
        if (item.getUavuser() != null && !"".equals(item.getUavuser())) {
            uavHistoryAirLineHolder.item_monitor_history_uav_user.setText(item.getUavuser());
        } else {
            uavHistoryAirLineHolder.item_monitor_history_uav_user.setText("未指定机手");
        }
        // The organisation name is set as is, with no fallback.
        uavHistoryAirLineHolder.item_monitor_history_manager_name.setText(item.getOrganizationname());

        // Only the part of flydate before its first space is kept, followed by start and end. A
        // flydate "D T" with start "S" and end "E" shows "D S - E". flydate must be non-null.
        String[] dateStr = item.getFlydate().split(" ");

        StringBuffer dateBuffer = new StringBuffer();
        dateBuffer.append(dateStr[0]).append(" ").append(item.getStartdate()).append(" - ").append(item.getEnddate());

        uavHistoryAirLineHolder.item_monitor_history_date.setText(dateBuffer.toString());

        // Only an empty string becomes "0.00"; a null total area goes to setText unchanged.
        if ("".equals(item.getTotalarea())) {
            uavHistoryAirLineHolder.item_monitor_history_area.setText("0.00");
        } else {
            uavHistoryAirLineHolder.item_monitor_history_area.setText(item.getTotalarea());
        }
        return view;
    }
}
