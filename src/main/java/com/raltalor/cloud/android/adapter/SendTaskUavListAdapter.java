/*
 * List adapter for UAV entries. Each row is an item_task_uav_list layout whose number column shows
 * the UAV number and whose status column shows the UAV type. The list is held by reference and is
 * read on each count or row request.
 */
package com.raltalor.cloud.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.UavInfo;

import java.util.List;

public class SendTaskUavListAdapter extends BaseAdapter {

    List<UavInfo> ls;

    LayoutInflater inflater;

    //view内部使用context
    Context mContext;

    public SendTaskUavListAdapter(Context context, List<UavInfo> ls) {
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
        // Ids are 1-based, so position 0 gets id 1.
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
        // Each call inflates a new row with a null root rather than reusing convertView.
        final View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_task_uav_list, null);

        TextView item_uav_num = (TextView) view
                .findViewById(R.id.item_uav_num);

        TextView item_uav_status = (TextView) view
                .findViewById(R.id.item_uav_status);

        ImageView item_task_uav_select = (ImageView) view
                .findViewById(R.id.item_task_uav_select);

        UavInfo uav = ls.get(position);
        item_uav_num.setText(uav.getUavNumber());
        // The status column is filled with the UAV type.
        item_uav_status.setText(uav.getUavType());

        return view;
    }
}
