/*
 * Builds each machine row by inflating a layout and copying the number, type, vendor and creation
 * date from the MachineInfo at that position.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltalor.cloud.android.adapter.MachineConListViewAdapter;
import com.raltalor.cloud.android.model.MachineInfo;

import java.util.List;

class MachineItemAdapter extends MachineConListViewAdapter {
    final ManageEquipConMachineActivity activity;

    MachineItemAdapter(ManageEquipConMachineActivity activity, Context context, List list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // The position indexes the activity's mNetList, not the list handed to the constructor.
        MachineInfo machineInfo = (MachineInfo) activity.mNetList.get(i);
        // Each call inflates a new row with no parent and returns it.
        View itemView = View.inflate(activity.mContext, 2130968720, null);
        TextView numberText = (TextView)itemView.findViewById(2131690149);
        TextView typeText = (TextView)itemView.findViewById(2131690150);
        TextView vendorText = (TextView)itemView.findViewById(2131690151);
        TextView createDateText = (TextView)itemView.findViewById(2131690152);
        // Each getter's text goes straight into its field with no formatting.
        numberText.setText(machineInfo.getUavNumber());
        typeText.setText(machineInfo.getUavType());
        vendorText.setText(machineInfo.getVendor());
        createDateText.setText(machineInfo.getCreateDate());
        return itemView;
    }
}
