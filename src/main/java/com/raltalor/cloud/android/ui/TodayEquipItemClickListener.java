/*
 * Toggles a device's selection when its list row is tapped, keeping the check icon, the row tag,
 * the activity's selectedMachine list and the send button in step with each other.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.raltalor.cloud.android.model.EquipInfo;

class TodayEquipItemClickListener implements AdapterView.OnItemClickListener {
    final BandTaskLinesTodayActivity activity;

    TodayEquipItemClickListener(BandTaskLinesTodayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The device is read from mNetList at the row position, so mNetList must be the list whose
        // rows are on screen.
        EquipInfo equipInfo = (EquipInfo) this.activity.mNetList.get(position);
        ImageView checkView = (ImageView) view.findViewById(2131690081);
        // The check view's tag string holds the row state: "false" means unselected and is
        // switched on; any other tag is treated as selected and switched off.
        if (checkView.getTag().equals("false")) {
            checkView.setImageDrawable(this.activity.getResources().getDrawable(2130837714));
            checkView.setTag("true");
            this.activity.selectedMachine.add(equipInfo);
            this.activity.activity_send_button.setBackground(this.activity.getResources().getDrawable(2130837599));
            this.activity.activity_send_button.setClickable(true);
            return;
        }
        checkView.setImageDrawable(this.activity.getResources().getDrawable(2130837713));
        checkView.setTag("false");
        // After RemoveLantItem, the send button is greyed and made unclickable only when
        // selectedMachine is empty; while other devices remain selected it stays active.
        this.activity.RemoveLantItem(equipInfo);
        if (this.activity.selectedMachine.size() == 0) {
            this.activity.activity_send_button.setBackground(this.activity.getResources().getDrawable(2130837600));
            this.activity.activity_send_button.setClickable(false);
        }
    }
}
