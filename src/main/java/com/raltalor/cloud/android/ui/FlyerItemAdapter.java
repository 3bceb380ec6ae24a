/*
 * Builds one row per flyer from the activity's mNetList, fills five text fields and shows one of
 * two action layouts chosen by the flyer's status. The shown layout is tagged with the row
 * position and wired to the activity's EditOrDeleteClickListener, which reads that tag back to
 * find the same flyer.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltalor.cloud.android.adapter.FlyerListViewAdapter;
import com.raltalor.cloud.android.model.FlyerInfo;

import java.util.List;

class FlyerItemAdapter extends FlyerListViewAdapter {
	final ManageFlyerActivity activity;

	FlyerItemAdapter(ManageFlyerActivity activity, Context context, List list) {
		super(context, list);
		this.activity = activity;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {
		// The position indexes the activity's mNetList, not the list handed to the constructor.
		FlyerInfo flyerInfo = (FlyerInfo) activity.mNetList.get(i);
		View itemView = View.inflate(activity.mContext, 2130968722, null);
		TextView nameText = (TextView) itemView.findViewById(2131690144);
		TextView genderText = (TextView) itemView.findViewById(2131690145);
		TextView idcardText = (TextView) itemView.findViewById(2131690146);
		TextView phoneText = (TextView) itemView.findViewById(2131690147);
		TextView addressText = (TextView) itemView.findViewById(2131690148);
		LinearLayout unbindLayout = (LinearLayout) itemView.findViewById(2131690162);
		TextView statusText = (TextView) itemView.findViewById(2131690160);
		LinearLayout quitLayout = (LinearLayout) itemView.findViewById(2131690161);
		// Status "0" shows only the layout with id 2131690162. Any other value hides it and shows
		// the status text and the layout with id 2131690161.
		if (flyerInfo.getUavUserStatus().equals("0")) {
			unbindLayout.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.GONE);
			quitLayout.setVisibility(View.GONE);
			// The tag holds the position, so a tap on the fourth row's layout stores 3 as the
			// activity's cancelFlyerIndex.
			unbindLayout.setTag(Integer.valueOf(i));
			unbindLayout.setOnClickListener(activity.EditOrDeleteClickListener);
		} else {
			unbindLayout.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			quitLayout.setVisibility(View.VISIBLE);
			quitLayout.setTag(Integer.valueOf(i));
			quitLayout.setOnClickListener(activity.EditOrDeleteClickListener);
		}
		nameText.setText(flyerInfo.getName());
		genderText.setText(flyerInfo.getGender());
		idcardText.setText(flyerInfo.getIdcard());
		phoneText.setText(flyerInfo.getPhonenumber());
		addressText.setText(flyerInfo.getAddress());
		return itemView;
	}
}
