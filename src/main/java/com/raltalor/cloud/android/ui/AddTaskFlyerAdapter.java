/*
 * Builds each row of the add-flyer selection list, showing a flyer's name, gender and phone number
 * with a selection icon. The icon and its tag come from the activity's isContainFlyerItem, so a
 * row that is drawn again after scrolling still shows whether that flyer is in the selection.
 * AddTaskFlyerItemClickListener later reads the tag to decide whether a tap selects or deselects
 * the flyer.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.SendTaskFlyerListAdapter;
import com.raltalor.cloud.android.model.FlyerInfo;

import java.util.List;

 /**
 *订单任务界面添加机手的AddTaskFlyerAdapter类
 *
 */
class AddTaskFlyerAdapter extends SendTaskFlyerListAdapter {
    final OrderDetailTaskAddFlyerActivity activity;

    AddTaskFlyerAdapter(OrderDetailTaskAddFlyerActivity context, Context mContext, List<FlyerInfo> list) {
        super(mContext, list);
        this.activity = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a new row from layout_select_flyer_item.
        View view = LayoutInflater.from(activity.mContext).inflate(R.layout.layout_select_flyer_item, null);

        TextView name = (TextView) view.findViewById(R.id.layout_select_flyer_item_name);
        TextView gender = (TextView) view.findViewById(R.id.layout_select_flyer_item_gender);
        TextView phonenumber = (TextView) view.findViewById(R.id.layout_select_flyer_item_phonenumber);

        ImageView select_image = (ImageView) view.findViewById(R.id.layout_select_flyer_item_image_select);

        // The position is turned into a flyer through the base adapter's getItemByPositon.
        FlyerInfo flyerInfo = getItemByPositon(position);
        name.setText(flyerInfo.getName());
        gender.setText(flyerInfo.getGender());
        phonenumber.setText(flyerInfo.getPhonenumber());
        // The tag strings "true" and "false" mirror the icon and are the only row state the click
        // listener checks.
        if (activity.isContainFlyerItem(flyerInfo)) {
            select_image.setImageDrawable(activity.getResources().getDrawable(2130837714));
            select_image.setTag("true");
        } else {
            select_image.setImageDrawable(activity.getResources().getDrawable(2130837713));
            select_image.setTag("false");
        }
        return view;

    }

}
