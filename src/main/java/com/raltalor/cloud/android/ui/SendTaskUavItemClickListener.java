/*
 * Toggles a UAV's selection when its row on the send-task screen is tapped. It keeps the row icon,
 * the row's tag, the activity's selectedUavList and the UAV count label in step.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.UavInfo;

 /**
 *派任务界面SendTaskUavItemClickListener类
 *
 */
class SendTaskUavItemClickListener implements AdapterView.OnItemClickListener {
    final OrderDetailSendTaskActivity activity;

    SendTaskUavItemClickListener(OrderDetailSendTaskActivity context) {
        this.activity = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UavInfo uavInfo = activity.sendTaskUavListAdapter.getItemByPositon(position);
        ImageView select_image = (ImageView) view.findViewById(R.id.layout_select_uav_item_image_select);
        // "false" means the UAV is not yet selected, so it is added; any other tag removes it
        // through RemoveUavItem.
        if (select_image.getTag().equals("false")) {
            select_image.setImageDrawable(activity.getResources().getDrawable(2130837714));
            select_image.setTag("true");
            activity.selectedUavList.add(uavInfo);
        } else {
            select_image.setImageDrawable(activity.getResources().getDrawable(2130837713));
            select_image.setTag("false");
            activity.RemoveUavItem(uavInfo);
        }
        // The UAV count label shows the list size after the toggle. For example, one selected UAV
        // tapped again gives 0.
        activity.activity_select_uav_count.setText(activity.selectedUavList.size() + "");
    }
}
