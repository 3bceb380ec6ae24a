/*
 * Toggles a Uav row into or out of the selection of OrderDetailTaskAddUavActivity and refreshes
 * the selected count. The check image's String tag holds the current state, and UavListAdapter2
 * sets that tag when it binds the row.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.UavInfo;

class UavItemClickListener implements AdapterView.OnItemClickListener {
    final OrderDetailTaskAddUavActivity activity;

    UavItemClickListener(OrderDetailTaskAddUavActivity orderDetailTaskAddUavActivity) {
        this.activity = orderDetailTaskAddUavActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        UavInfo uavInfo = (UavInfo) this.activity.sendTaskUavListAdapter.getItemByPositon(position);
        ImageView checkImage = (ImageView) view.findViewById(R.id.activity_drug_item_check_image);
        // Tag "false" means unchecked, so the row is added to selectedUavList. Any other tag
        // removes it through RemoveUavItem.
        if (checkImage.getTag().equals("false")) {
            checkImage.setImageDrawable(this.activity.getResources().getDrawable(2130837714));
            checkImage.setTag("true");
            this.activity.selectedUavList.add(uavInfo);
        } else {
            checkImage.setImageDrawable(this.activity.getResources().getDrawable(2130837713));
            checkImage.setTag("false");
            this.activity.RemoveUavItem(uavInfo);
        }
        // The count is the list size as text; for example, two selected rows show 2.
        this.activity.activity_select_uav_count.setText(this.activity.selectedUavList.size() + "");
    }
}
