/*
 * Draws each row of the Uav list in OrderDetailTaskAddUavActivity with its number, its type and a
 * check image. The image's picture and String tag show whether the activity's selection holds that
 * item. UavItemClickListener reads this tag to decide whether a tap adds or removes the row.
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

class UavListAdapter2 extends SendTaskUavListAdapter {
    final OrderDetailTaskAddUavActivity activity;

    UavListAdapter2(OrderDetailTaskAddUavActivity orderDetailTaskAddUavActivity, Context context, List list) {
        super(context, list);
        this.activity = orderDetailTaskAddUavActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, without reusing convertView or a parent, so each
        // bind starts from the layout's defaults.
        convertView = LayoutInflater.from(this.activity.mContext).inflate(2130968737, null);
        TextView uav_send_uav_number_text = (TextView) convertView.findViewById(R.id.uav_send_uav_number_text);
        TextView uav_send_drug_uav_type_text = (TextView) convertView.findViewById(R.id.uav_send_drug_uav_type_text);
        ImageView checkImage = (ImageView) convertView.findViewById(R.id.activity_drug_item_check_image);
        UavInfo uavInfo = (UavInfo) getItemByPositon(position);
        uav_send_uav_number_text.setText(uavInfo.getUavNumber());
        uav_send_drug_uav_type_text.setText(uavInfo.getUavType());
        // The check state comes from the activity's selection rather than from an old row, so a
        // row scrolled back into view shows the current state.
        if (this.activity.isContainUavItem(uavInfo)) {
            checkImage.setImageDrawable(this.activity.getResources().getDrawable(2130837714));
            checkImage.setTag("true");
        } else {
            checkImage.setImageDrawable(this.activity.getResources().getDrawable(2130837713));
            checkImage.setTag("false");
        }
        return convertView;
    }
}
