/*
 * Handles clicks on the two tagged areas of an air-line row. The view's tag holds the position set
 * by AirLineAdapter, which indexes activity.mNetUavHistoryAirLineList. Tapping the selection area
 * toggles the check image tag between "false" and "true". It adds the item to or removes it from
 * activity.selectedMachine and enables or disables the send button. Tapping the detail area opens
 * a detail screen chosen by the item's big-type index.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.MonitorUavHistoryAirLineInfo;

class AirLineItemClickListener implements View.OnClickListener {
    final BandTaskLinesActivity activity;

    AirLineItemClickListener(BandTaskLinesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The cast unboxes an Integer, so every view registered with this listener must carry a
        // position tag, as AirLineAdapter sets.
        int position = (int) view.getTag();
        switch (view.getId()) {
            case R.id.selected_layout:
                MonitorUavHistoryAirLineInfo clickitem = activity.mNetUavHistoryAirLineList.get(position);
                ImageView item_selected_image_small = (ImageView) view.findViewById(R.id.item_selected_image);
                // The image's tag, not the selection list, decides which way the toggle goes, so
                // the tag and the list must be kept in step.
                if (item_selected_image_small.getTag().equals("false")) {
                    item_selected_image_small.setImageDrawable(activity.getResources().getDrawable(2130837714));
                    item_selected_image_small.setTag("true");
                    activity.selectedMachine.add(clickitem);
                    activity.activity_send_button.setBackground(activity.getResources().getDrawable(2130837599));
                    activity.activity_send_button.setClickable(true);
                } else {
                    item_selected_image_small.setImageDrawable(activity.getResources().getDrawable(2130837713));
                    item_selected_image_small.setTag("false");
                    activity.RemoveLantItem(clickitem);
                    // The send button is disabled only after RemoveLantItem has removed the last
                    // selected item.
                    if (activity.selectedMachine.size() == 0) {
                        activity.activity_send_button.setBackground(activity.getResources().getDrawable(2130837600));
                        activity.activity_send_button.setClickable(false);
                    }
                }
                break;
            case R.id.view_layout:
                Bundle bunlde = new Bundle();
                bunlde.putSerializable("monitorUavHistoryAirLineInfo", activity.mNetUavHistoryAirLineList.get(position));
                activity.bigType = activity.mNetUavHistoryAirLineList.get(position).getBoxBigTypeIndex();
                // A null, empty or "1" big type opens MonitorHistoryItemControlActivity, and "2"
                // opens MonitorHistoryItemControlActivityMachine. Any other value leaves
                // activity.intent as it was from the previous click.
                if (activity.bigType != null && !"".equals(activity.bigType)) {
                    if (activity.bigType.equals("1")) {
                        activity.intent = new Intent(activity.mContext, MonitorHistoryItemControlActivity.class);
                    } else if (activity.bigType.equals("2")) {
                        activity.intent = new Intent(activity.mContext, MonitorHistoryItemControlActivityMachine.class);
                    }
                } else {
                    activity.intent = new Intent(activity.mContext, MonitorHistoryItemControlActivity.class);
                }
                // The chosen screen gets the whole item as a Serializable extra under the key
                // "monitorUavHistoryAirLineInfo".
                activity.intent.putExtras(bunlde);
                activity.startActivity(activity.intent);
                break;
        }
    }
}
