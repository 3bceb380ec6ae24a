/*
 * Supplies rows for a list of PoiInfo entries, inflating address_poi_list_item only when no
 * recycled view is offered and keeping its name and address TextViews in a holder set as the
 * view's tag, so recycled rows can reach them.
 */
package com.raltalor.cloud.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.PoiInfo;

import java.util.List;

public class AddressPoiListAdapter extends BaseAdapter{

	LayoutInflater inflater;

	Context mContext;

	List<PoiInfo> ls;

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to it show after
	 * notifyDataSetChanged; a null list makes getCount throw.
	 */
	public AddressPoiListAdapter(Context context,List<PoiInfo> datas) {
		this.ls = datas;
		this.mContext = context;
		this.inflater = LayoutInflater.from(mContext);
	}


	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return 1;
	}

	@Override
	public int getCount() {
		return ls.size();
	}

	public PoiInfo getItemByPositon(int position){
		return ls.get(position);
	}

	@Override
	public Object getItem(int arg0) {
		return ls.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Ids are one past the position: position 0 gives id 1.
		return arg0+1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			// Passing parent with attachToRoot false lets the row's root layout attributes apply
			// while leaving the list to add the view itself; attaching here would throw inside an
			// AdapterView.
			convertView = inflater.inflate(R.layout.address_poi_list_item, parent,false);
			AddressPoiItemViewHolder holder = new AddressPoiItemViewHolder();
			holder.poi_name = (TextView) convertView.findViewById(R.id.poi_name);
			holder.poi_address = (TextView) convertView.findViewById(R.id.poi_address);
			convertView.setTag(holder);
		} else {
			AddressPoiItemViewHolder holder = (AddressPoiItemViewHolder) convertView.getTag();
		}

		return convertView;
	}

	public class AddressPoiItemViewHolder {
		public TextView poi_address;
		public TextView poi_name;
	}

}
