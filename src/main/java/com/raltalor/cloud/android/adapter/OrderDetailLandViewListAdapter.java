/*
 * Supplies order-detail rows for a list of LandInfo entries: each new row inflates
 * order_detail_land_list_item1 and caches its index, position and area TextViews plus two layouts
 * in a LandListItemViewHolder stored as the view's tag, which a recycled row hands back.
 */
package com.raltalor.cloud.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.LandInfo;

import java.util.ArrayList;

public class OrderDetailLandViewListAdapter extends BaseAdapter{

	LayoutInflater inflater;

	Context mContext;

	ArrayList<LandInfo> ls;

	/**
	 * The list is kept by reference, so getCount, getItem and getItemByPositon always see its
	 * current contents.
	 */
	public OrderDetailLandViewListAdapter(Context context,ArrayList<LandInfo> datas) {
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

	/**
	 * Returns the same element as getItem, typed as LandInfo so callers need no cast.
	 */
	public LandInfo getItemByPositon(int position){
		return ls.get(position);
	}

	@Override
	public Object getItem(int arg0) {
		return ls.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Ids run one past positions: the third row, at position 2, has id 3.
		return arg0+1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			// Inflating against parent without attaching lets the root take layout parameters
			// suited to the list.
			convertView = inflater.inflate(R.layout.order_detail_land_list_item1, parent,false);
			LandListItemViewHolder holder = new LandListItemViewHolder();
			holder.land_item_layout = (LinearLayout) convertView.findViewById(R.id.land_item_layout);
			holder.add_order_select_land_list_item_index = (TextView) convertView.findViewById(R.id.add_order_select_land_list_item_index);
			holder.add_order_select_land_list_item_land_position = (TextView) convertView.findViewById(R.id.add_order_select_land_list_item_land_position);
			holder.add_order_select_land_list_item_land_area = (TextView) convertView.findViewById(R.id.add_order_select_land_list_item_land_area);
			holder.navigation_go_layout = (LinearLayout) convertView.findViewById(R.id.navigation_go_layout);
			convertView.setTag(holder);
		} else {
			LandListItemViewHolder holder = (LandListItemViewHolder) convertView.getTag();
		}

		return convertView;
	}

	/**
	 * An inner class rather than a static one, so each holder keeps a reference to its adapter.
	 */
	public class LandListItemViewHolder {
		public TextView add_order_select_land_list_item_index;
		public TextView add_order_select_land_list_item_land_area;
		public TextView add_order_select_land_list_item_land_position;
		public LinearLayout land_item_layout;
		public LinearLayout navigation_go_layout;
	}

}
