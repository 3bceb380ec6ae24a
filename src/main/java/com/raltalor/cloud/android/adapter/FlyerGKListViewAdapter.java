package com.raltalor.cloud.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.FlyerGKInfo;
import com.raltalor.cloud.android.ui.ManageFlyerTeamActivity;

import java.util.List;

/**
 * Join requests (挂靠) to the team. Each row shows the applicant; its operation button carries the
 * position as an Integer tag and goes to the activity's EditOrDeleteClickListener.
 */
public class FlyerGKListViewAdapter extends BaseAdapter{

	private List<FlyerGKInfo> mList;

	private ManageFlyerTeamActivity mActivity;

	public FlyerGKListViewAdapter(ManageFlyerTeamActivity activity, List<FlyerGKInfo> list){
		this.mActivity = activity;
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public FlyerGKInfo getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mActivity, R.layout.manage_flyer_team_list_item, null);
		}
		FlyerGKInfo info = getItem(position);
		((TextView) convertView.findViewById(R.id.tv_flyer_gk_name)).setText(info.getName());
		((TextView) convertView.findViewById(R.id.tv_flyer_gk_phone)).setText(info.getPhoneNumber());
		((TextView) convertView.findViewById(R.id.tv_flyer_gk_date)).setText(info.getCreateDate());
		View operation = convertView.findViewById(R.id.list_item_operation);
		// Set on every bind, because a recycled row stands for a different position.
		operation.setTag(position);
		operation.setOnClickListener(mActivity.EditOrDeleteClickListener);
		return convertView;
	}

}
