/*
 * List adapter for UAV entries in the task view. For each position it inflates an
 * item_task_uav_list_2 row, looks up its number and status fields, and returns the row. The list
 * is held by reference for count and item lookups.
 */
package com.raltalor.cloud.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.UavInfo;

import java.util.List;

public class TaskViewUavListAdapter extends BaseAdapter {

    List<UavInfo> ls;

    LayoutInflater inflater;

    //view内部使用context
    Context mContext;

    public TaskViewUavListAdapter(Context context, List<UavInfo> ls) {
        this.ls = ls;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public int getCount() {
        return ls.size();
    }

    public Object getItem(int position) {
        return ls.get(position);
    }

    /**
     * Typed counterpart of getItem; out-of-range positions throw IndexOutOfBoundsException, as
     * List.get does.
     */
    public UavInfo getItemByPositon(int position) {
        return ls.get(position);
    }

    public long getItemId(int position) {
        // Ids are 1-based, so position 5 gets id 6.
        return position + 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row with a null root, so convertView is not consulted.
        final View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_task_uav_list_2, null);

        TextView item_uav_num = (TextView) view
                .findViewById(R.id.item_uav_num);

        TextView item_uav_status = (TextView) view
                .findViewById(R.id.item_uav_status);


        return view;
    }
}
