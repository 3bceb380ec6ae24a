/*
 * Shows one monitor_uav_layout row per UavDetailInfo with a box-type icon and the box name,
 * falling back to the box number when the name is empty; unlike the flight adapter, it looks up no
 * alarm view and draws names in text_normal.
 */
package com.raltalor.cloud.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.UavDetailInfo;

import java.util.List;

public class MonitorUavListAdapter extends BaseAdapter{

	private List<UavDetailInfo> mNetUavIdleList;
	private Context mContext;
	/**
	 * Overwritten for each row in getView before it is used.
	 */
	private String boxBigType="1";
	public MonitorUavListAdapter(List<UavDetailInfo> airForBooking ,Context context){
		mContext = context;
		mNetUavIdleList = airForBooking;
	}
	
	@Override
	public int getCount() {

		return mNetUavIdleList.size();
	}

	@Override
	public UavDetailInfo getItem(int position) {
		
		return mNetUavIdleList.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MonitorUavViewHolder holder = null;
		if(convertView==null){
			// Row views are created only when no recycled view is offered; the holder tag spares
			// repeated findViewById lookups.
			convertView = View.inflate(mContext, R.layout.monitor_uav_layout, null);
			holder = new MonitorUavViewHolder();
			holder.nameText = (TextView)convertView.findViewById(R.id.tv_monitor_uav_name);
			holder.typeImage = (ImageView)convertView.findViewById(R.id.iv_boxBigType);
			convertView.setTag(holder);
		}else{
			holder = (MonitorUavViewHolder) convertView.getTag();
		}
		
		boxBigType = getItem(position).getBoxBigType();
		// Null, empty or "1" selects uph_navigate and "2" selects uav_navigate; any other type
		// sets nothing, leaving a recycled row's previous icon.
		if(boxBigType == null || "".equals(boxBigType)){
			holder.typeImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.uph_navigate));
		}else if (boxBigType.equals("1")) {
			holder.typeImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.uph_navigate));
		} else if (boxBigType.equals("2")) {
			holder.typeImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.uav_navigate));
		}
		holder.nameText.setTextColor(mContext.getResources().getColor(R.color.text_normal));
		// A null name is not equal to "" and so goes to setText unchanged.
		if("".equals(getItem(position).getBoxname())){
			holder.nameText.setText(getItem(position).getBoxno());
		}else{
			holder.nameText.setText(getItem(position).getBoxname());
		}
		return convertView;
	}

}
