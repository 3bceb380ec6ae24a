/*
 * Toggles a flyer's selection when its row is tapped on the add-flyer screen. It keeps the row
 * icon, the row's tag, the activity's selectedFlyerList and the count label in step.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.FlyerInfo;

/**
 *订单任务界面添加机手的AddTaskFlyerItemClickListener类
 *
 */
class AddTaskFlyerItemClickListener implements AdapterView.OnItemClickListener {
    final OrderDetailTaskAddFlyerActivity activity;

    AddTaskFlyerItemClickListener(OrderDetailTaskAddFlyerActivity context) {
        this.activity = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FlyerInfo flyerInfo = activity.sendTaskFlyerListAdapter.getItemByPositon(position);
        ImageView select_image = (ImageView) view.findViewById(R.id.layout_select_flyer_item_image_select);
        // The tag set by the adapter decides the direction. "false" means the flyer is not yet
        // selected, so it is added; any other tag removes it through RemoveFlyerItem.
        if (select_image.getTag().equals("false")) {
            select_image.setImageDrawable(activity.getResources().getDrawable(2130837714));
            select_image.setTag("true");
            activity.selectedFlyerList.add(flyerInfo);
        } else {
            select_image.setImageDrawable(activity.getResources().getDrawable(2130837713));
            select_image.setTag("false");
            activity.RemoveFlyerItem(flyerInfo);
        }
        // The label shows the list size after the toggle. For example, with two flyers selected,
        // tapping one of them again gives 1.
        activity.activity_select_flyer_count.setText(activity.selectedFlyerList.size() + "");
    }
}
