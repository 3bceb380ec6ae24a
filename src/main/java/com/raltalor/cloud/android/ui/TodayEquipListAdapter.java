/*
 * Builds each row of the today device list from the activity's mNetList rather than the list given
 * to the superclass, inflating a fresh row on every call. Selection is restored through the
 * activity's isContainLandItem, which sets the check icon and the tag that
 * TodayEquipItemClickListener later reads, and a selected row also enables the send button. Empty
 * or null text fields fall back to placeholder labels.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltalor.cloud.android.adapter.BandTaskEquipListViewAdapter;
import com.raltalor.cloud.android.model.EquipInfo;

import java.util.List;

class TodayEquipListAdapter extends BandTaskEquipListViewAdapter {
    final BandTaskLinesTodayActivity activity;

    TodayEquipListAdapter(BandTaskLinesTodayActivity activity, Context context, List list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EquipInfo equipInfo = (EquipInfo) this.activity.mNetList.get(position);
        // convertView is not reused, so every call inflates a new row; this is why the tag and
        // icon are set on both branches below.
        View itemView = View.inflate(this.activity.mContext, 2130968689, null);
        ImageView checkView = (ImageView) itemView.findViewById(2131690081);
        TextView boxNoView = (TextView) itemView.findViewById(2131690082);
        TextView bigTypeView = (TextView) itemView.findViewById(2131689801);
        TextView typeView = (TextView) itemView.findViewById(2131689802);
        TextView boxNameView = (TextView) itemView.findViewById(2131690083);
        TextView sprayView = (TextView) itemView.findViewById(2131690084);
        TextView userNameView = (TextView) itemView.findViewById(2131690085);
        TextView uavNumberView = (TextView) itemView.findViewById(2131690086);
        // The selected branch enables the send button, but the unselected branch leaves the button
        // as it is, so drawing a row can only turn the button on.
        if (this.activity.isContainLandItem(equipInfo)) {
            checkView.setImageDrawable(this.activity.getResources().getDrawable(2130837714));
            checkView.setTag("true");
            this.activity.activity_send_button.setBackground(this.activity.getResources().getDrawable(2130837599));
            this.activity.activity_send_button.setClickable(true);
        } else {
            checkView.setImageDrawable(this.activity.getResources().getDrawable(2130837713));
            checkView.setTag("false");
        }
        boxNoView.setText(equipInfo.getBoxno());
        // A null or empty value and an empty string both show 未分类 (unclassified); the type field
        // below follows the same rule.
        if ((equipInfo.getBoxBigType() != null) && (!"".equals(equipInfo.getBoxBigType()))) {
            bigTypeView.setText(equipInfo.getBoxBigType());
        } else {
            bigTypeView.setText("未分类");
        }
        if ((equipInfo.getType() != null) && (!"".equals(equipInfo.getType()))) {
            typeView.setText(equipInfo.getType());
        } else {
            typeView.setText("未分类");
        }
        boxNameView.setText(equipInfo.getBoxname());
        // Spray gets a 米 (metre) suffix, so 5 shows as 5米; when spray is null or empty no text is
        // set on this view.
        if ((equipInfo.getSpray() != null) && (!"".equals(equipInfo.getSpray()))) {
            sprayView.setText(equipInfo.getSpray() + "米");
        }
        // Operator name and machine number fall back to 未指定机手 and 未指定农机 (none assigned) when null
        // or empty.
        if ((equipInfo.getUavUserName() != null) && (!"".equals(equipInfo.getUavUserName()))) {
            userNameView.setText(equipInfo.getUavUserName());
        } else {
            userNameView.setText("未指定机手");
        }
        if ((equipInfo.getUavNumber() != null) && (!"".equals(equipInfo.getUavNumber()))) {
            uavNumberView.setText(equipInfo.getUavNumber());
        } else {
            uavNumberView.setText("未指定农机");
        }
        return itemView;
    }
}
