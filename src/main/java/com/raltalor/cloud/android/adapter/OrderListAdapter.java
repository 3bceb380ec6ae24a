/*
 * Supplies rows for a list of OrderBaseInfo entries; each getView call inflates a new
 * order_list_row_item1 row, ignoring convertView, and looks up the order's picture, state, farmer
 * name and phone, land count, view type, dose, number, input date, address and service time views
 * before returning the row.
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
import com.raltalor.cloud.android.model.OrderBaseInfo;
import com.raltalor.cloud.android.widget.RoundAngleImageView;

import java.util.ArrayList;

public class OrderListAdapter extends BaseAdapter{

	/**
	 * Built once from mContext in the constructor; getView obtains its own inflater instead of
	 * using this one.
	 */
	LayoutInflater inflater;

	Context mContext;

	ArrayList<OrderBaseInfo> ls;

	/**
	 * Stores the caller's list, not a copy; a null list makes getCount throw NullPointerException.
	 */
	public OrderListAdapter(Context context,ArrayList<OrderBaseInfo> datas) {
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
	 * Returns the same element as getItem but typed, sparing callers a cast; an out-of-range
	 * position throws IndexOutOfBoundsException.
	 */
	public OrderBaseInfo getItemByPositon(int position){
		return ls.get(position);
	}

	@Override
	public Object getItem(int arg0) {
		return ls.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Ids are positions plus one, so position 0 gives id 1 and position 4 gives id 5.
		return arg0+1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		    // Inflating with a null root creates a detached row whose own root layout attributes
		    // are not applied; since convertView is never reused, each call allocates a fresh row.
		    View parent_view = LayoutInflater.from(mContext).inflate(R.layout.order_list_row_item1, null);
		    RoundAngleImageView order_list_order_picture_location_image = (RoundAngleImageView)parent_view.findViewById(R.id.order_list_order_picture_location_image);
		    TextView order_list_order_picture_location_orderState_textView = (TextView) parent_view.findViewById(R.id.order_list_order_picture_location_orderState_textView);
		    TextView order_list_order_picture_location_orderFarmer_name_textView = (TextView) parent_view.findViewById(R.id.order_list_order_picture_location_orderFarmer_name_textView);
		    TextView order_list_order_picture_location_orderFarmer_phone_textView = (TextView) parent_view.findViewById(R.id.order_list_order_picture_location_orderFarmer_phone_textView);
		    TextView order_list_order_layout_orderLandCount_textView = (TextView) parent_view.findViewById(R.id.order_list_order_layout_orderLandCount_textView);
		    TextView order_list_order_layout_orderViewType_textView = (TextView) parent_view.findViewById(R.id.order_list_order_layout_orderViewType_textView);
		    TextView order_list_order_layout_orderViewDose_textView = (TextView) parent_view.findViewById(R.id.order_list_order_layout_orderViewDose_textView);
		    TextView order_list_order_layout_orderNo_textView = (TextView) parent_view.findViewById(R.id.order_list_order_layout_orderNo_textView);
		    TextView order_list_order_layout_orderInputDate_textView = (TextView) parent_view.findViewById(R.id.order_list_order_layout_orderInputDate_textView);
		    LinearLayout linear_layout2 = (LinearLayout) parent_view.findViewById(R.id.order_list_order_layout_linearLayout);
		    TextView order_list_order_layout_orderAddress_textView = (TextView) parent_view.findViewById(R.id.order_list_order_layout_orderAddress_textView);
		    TextView order_list_order_layout_orderServiceDateTime_textView = (TextView) parent_view.findViewById(R.id.order_list_order_layout_orderServiceDateTime_textView);
		    return parent_view;

	}


}
