package com.raltalor.cloud.android.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base adapter for the machines that can be bound to a piece of equipment. Holds the list it
 * is given; the rows are drawn by the subclass in getView.
 */
public abstract class MachineConListViewAdapter extends BaseAdapter{

	protected List mList;

	protected Context mContext;

	public MachineConListViewAdapter(Context context, List list){
		this.mContext = context;
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
