/*
 * Draws the device rows of MonitorHistoryActivity's selector. UavListAdapter builds and fills each
 * row, and this subclass only changes the check icon afterwards, reading the holder back from the
 * row's tag. The name comparison runs at bind time, so after the field's text changes the list
 * must be redrawn for the icons to follow, and two boxes sharing a name would both show as
 * checked.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.UavListAdapter;
import com.raltalor.cloud.android.adapter.UavListAdapter.PlatListItemViewHolder;
import com.raltalor.cloud.android.model.BoxInfo;

import java.util.List;

/**
 * Row adapter for the device selector of MonitorHistoryActivity. The row whose box name equals the
 * text of monitor_history_uav_num gets the checked drawable.
 */
class BoxListAdapter extends UavListAdapter {
    final MonitorHistoryActivity activity;

    BoxListAdapter(MonitorHistoryActivity activity, Context context, List<BoxInfo> dataList) {
        super(context, dataList);
        this.activity = activity;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        view = super.getView(pos, view, parent);
        PlatListItemViewHolder viewHolder = (PlatListItemViewHolder) view.getTag();
        if (activity.monitor_history_uav_num.getText().toString().equals(getItemByPositon(pos).getBoxname())) {
            // Both branches set the icon, because a recycled row may still show the other state.
            viewHolder.company_select_plat_item_check_status.setImageDrawable(activity.getResources().getDrawable(R.drawable.img_item_selected));
        } else {
            viewHolder.company_select_plat_item_check_status.setImageDrawable(activity.getResources().getDrawable(R.drawable.img_item_select));
        }
        return view;
    }
}
