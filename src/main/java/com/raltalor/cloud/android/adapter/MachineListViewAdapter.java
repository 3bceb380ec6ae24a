package com.raltalor.cloud.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.MachineInfo;
import com.raltalor.cloud.android.ui.ManageMachineActivity;

import java.util.List;

/**
 * UAV list of the machine management screen. Each row's operation button carries its position as
 * an Integer tag and goes to the activity's EditOrDeleteClickListener (delete).
 */
public class MachineListViewAdapter extends BaseAdapter{

	private List<MachineInfo> mList;

	private ManageMachineActivity mActivity;

	public MachineListViewAdapter(ManageMachineActivity activity, List<MachineInfo> list){
		this.mActivity = activity;
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public MachineInfo getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mActivity, R.layout.manage_machine_list_item, null);
		}
		MachineInfo info = getItem(position);
		((TextView) convertView.findViewById(R.id.tv_machine_number)).setText(info.getUavNumber());
		((TextView) convertView.findViewById(R.id.tv_machine_type)).setText(info.getUavType());
		((TextView) convertView.findViewById(R.id.tv_machine_vendor)).setText(info.getVendor());
		((TextView) convertView.findViewById(R.id.tv_machine_create_date)).setText(info.getCreateDate());
		View operation = convertView.findViewById(R.id.list_item_operation);
		// Set on every bind, because a recycled row stands for a different position.
		operation.setTag(position);
		operation.setOnClickListener(mActivity.EditOrDeleteClickListener);
		return convertView;
	}

}
