/*
 * Shows the plot name of each LandInfo in a monitor_curplot_layout row, inflating a row only when
 * no recycled view is offered and caching the name TextView in a MonitorLandViewHolder tag.
 */
package com.raltalor.cloud.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.LandInfo;

import java.util.ArrayList;

public class MonitorLandListAdapter extends BaseAdapter{
	
	private ArrayList<LandInfo> landInfos;

	private Context mContext;
	
	/**
	 * Stores the given list itself; getCount and getItem index into it directly.
	 */
	public MonitorLandListAdapter(Context context,ArrayList<LandInfo> land){
		this.mContext = context;
		this.landInfos = land;
	}
	
	@Override
	public int getCount() {
		return landInfos.size();
	}

	@Override
	public LandInfo getItem(int position) {
		return landInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MonitorLandViewHolder holder = null;
		if(convertView==null){
			convertView = View.inflate(mContext, R.layout.monitor_curplot_layout, null);
			holder = new MonitorLandViewHolder();
			holder.plotNameText = (TextView)convertView.findViewById(R.id.tv_monitor_plot_name);
			convertView.setTag(holder);
		}else{
			holder = (MonitorLandViewHolder) convertView.getTag();
		}
		
		// Set on every call, so a recycled row always gets the current plot's name.
		holder.plotNameText.setText(getItem(position).getPlotName());
		return convertView;
	}

}
