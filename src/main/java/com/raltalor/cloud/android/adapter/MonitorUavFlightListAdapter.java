/*
 * Shows one monitor_uav_layout row per UavDetailInfoFlight, with an icon picked from the box type,
 * the box name or, when that is empty, the box number, and an alarm marker whose visibility
 * follows the alarm description; row views are recycled through a MonitorUavFlightViewHolder tag.
 */
package com.raltalor.cloud.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.UavDetailInfoFlight;

import java.util.List;

public class MonitorUavFlightListAdapter extends BaseAdapter{

	private List<UavDetailInfoFlight> mNetUavIdleList;
	private Context mContext;
	/**
	 * Scratch value that every getView call overwrites with the current item's box type; its
	 * initial value is not read.
	 */
	private String boxBigType="1";
	
	
	public MonitorUavFlightListAdapter(List<UavDetailInfoFlight> airForBooking ,Context context){
		mContext = context;
		mNetUavIdleList = airForBooking;
	}
	
	@Override
	public int getCount() {

		return mNetUavIdleList.size();
	}

	@Override
	public UavDetailInfoFlight getItem(int position) {

		return mNetUavIdleList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MonitorUavFlightViewHolder holder = null;
		if(convertView==null){
			convertView = View.inflate(mContext, R.layout.monitor_uav_layout, null);
			holder = new MonitorUavFlightViewHolder();
			holder.nameText = (TextView)convertView.findViewById(R.id.tv_monitor_uav_name);
			holder.typeImage = (ImageView)convertView.findViewById(R.id.iv_boxBigType);
			holder.alarmImage = (ImageView)convertView.findViewById(R.id.iv_abnormal_alarm);
			convertView.setTag(holder);
		}else{
			holder = (MonitorUavFlightViewHolder) convertView.getTag();
		}

		boxBigType = getItem(position).getBoxBigType();
		// Null, empty or "1" selects uav_flight and "2" selects uph_flight; any other type sets no
		// drawable, so a recycled row keeps the icon it last showed.
		if(boxBigType == null || "".equals(boxBigType)){
			holder.typeImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.uav_flight));
		}else if (boxBigType.equals("1")) {
			holder.typeImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.uav_flight));
		} else if (boxBigType.equals("2")) {
			holder.typeImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.uph_flight));
		}
		holder.nameText.setTextColor(mContext.getResources().getColor(R.color.text_selected));
		// Only an empty name falls back to the number; a null name is not equal to "" and is
		// passed to setText as is.
		if("".equals(getItem(position).getBoxname())){
			holder.nameText.setText(getItem(position).getBoxno());
		}else{
			holder.nameText.setText(getItem(position).getBoxname());
		}
		// "1" hides the alarm marker; any other value, null included, shows it.
		if("1".equals(getItem(position).getAlarmdesc())){
			holder.alarmImage.setVisibility(View.GONE);
		}else{
			holder.alarmImage.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}

}
