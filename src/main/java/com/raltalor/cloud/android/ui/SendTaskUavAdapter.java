/*
 * Builds each row of the UAV selection list on the send-task screen, showing the UAV number and
 * type with a selection icon. The icon and its "true" or "false" tag come from the activity's
 * isContainUavItem, so a row drawn again after scrolling still matches selectedUavList.
 * SendTaskUavItemClickListener reads that tag when the row is tapped.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.SendTaskUavListAdapter;
import com.raltalor.cloud.android.model.UavInfo;

import java.util.List;

 /**
 *派任务界面SendTaskUavAdapter类
 *
 */
class SendTaskUavAdapter extends SendTaskUavListAdapter {
    final OrderDetailSendTaskActivity activity;

    SendTaskUavAdapter(OrderDetailSendTaskActivity context, Context mContext, List<UavInfo> list) {
        super(mContext, list);
        this.activity = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a new row from layout_select_uav_item.
        View view = LayoutInflater.from(activity.mContext).inflate(R.layout.layout_select_uav_item, null);

        TextView uav_number = (TextView) view.findViewById(R.id.layout_select_uav_item_uav_number);
        TextView uav_type = (TextView) view.findViewById(R.id.layout_select_uav_item_uav_type);

        ImageView select_image = (ImageView) view.findViewById(R.id.layout_select_uav_item_image_select);

        // The position is resolved to a UAV through the base adapter's getItemByPositon.
        UavInfo uavInfo = getItemByPositon(position);
        uav_number.setText(uavInfo.getUavNumber());
        uav_type.setText(uavInfo.getUavType());
        // The tag mirrors the icon, because the click listener reads the tag rather than the
        // drawable.
        if (activity.isContainUavItem(uavInfo)) {
            select_image.setImageDrawable(activity.getResources().getDrawable(2130837714));
            select_image.setTag("true");
        } else {
            select_image.setImageDrawable(activity.getResources().getDrawable(2130837713));
            select_image.setTag("false");
        }
        return view;

    }

}
