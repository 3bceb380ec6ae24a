/*
 * Shows one row per UavOnlineInfo with a box-type icon and the box name or, when the name is
 * empty, the box number, reusing recycled row views through a MonitorUavOnlineViewHolder tag.
 */
package com.raltalor.cloud.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.UavOnlineInfo;

import java.util.List;

public class MonitorUavOnlineListAdapter extends BaseAdapter{

	private List<UavOnlineInfo> uavOnlineInfos;
	private Context mContext;
	/**
	 * Scratch value, replaced in getView by each item's box type before it is read.
	 */
	private String boxBigType="1";
	public MonitorUavOnlineListAdapter(Context context,List<UavOnlineInfo> uavInfos){
		this.mContext = context;
		this.uavOnlineInfos = uavInfos;
	}
	
	@Override
	public int getCount() {
		return uavOnlineInfos.size();
	}

	@Override
	public UavOnlineInfo getItem(int position) {
	
		return uavOnlineInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
	
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MonitorUavOnlineViewHolder holder  = null;
		if(convertView==null){
			// The layout is given by its raw resource number rather than an R.layout constant; it
			// must still contain tv_monitor_uav_name and iv_boxBigType for the lookups below.
			convertView = View.inflate(mContext, 2130968772, null);
			holder = new MonitorUavOnlineViewHolder();
			holder.nameText = (TextView)convertView.findViewById(R.id.tv_monitor_uav_name);
			holder.typeImage = (ImageView)convertView.findViewById(R.id.iv_boxBigType);
			convertView.setTag(holder);
		}else{
			holder = (MonitorUavOnlineViewHolder) convertView.getTag();
		}
		boxBigType = getItem(position).getBoxBigType();
		// Null, empty or "1" selects uph_connected and "2" selects uph_flight; any other type sets
		// no drawable, so a recycled row keeps its old icon.
		if(boxBigType == null || "".equals(boxBigType)){
			holder.typeImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.uph_connected));
		}else if (boxBigType.equals("1")) {
			holder.typeImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.uph_connected));
		} else if (boxBigType.equals("2")) {
			holder.typeImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.uph_flight));
		}
		holder.nameText.setTextColor(mContext.getResources().getColor(R.color.text_selected));
		// Only an exact empty string falls back to the box number.
		if("".equals(getItem(position).getBoxname())){
			holder.nameText.setText(getItem(position).getBoxno());
		}else{
			holder.nameText.setText(getItem(position).getBoxname());
		}
		return convertView;
	}

}
