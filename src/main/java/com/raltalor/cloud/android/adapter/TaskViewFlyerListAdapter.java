/*
 * List adapter for flyer entries in the task view. For each position it inflates an
 * item_task_user_list row, looks up its number, name, status and select widgets, and returns the
 * row. The list is held by reference, so getCount and getItem follow the caller's list.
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
import com.raltalor.cloud.android.model.FlyerInfo;

import java.util.List;

public class TaskViewFlyerListAdapter extends BaseAdapter {

    List<FlyerInfo> ls;

    LayoutInflater inflater;

    //view内部使用context
    Context mContext;

    public TaskViewFlyerListAdapter(Context context, List<FlyerInfo> ls) {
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
    public FlyerInfo getItemByPositon(int position) {
        return ls.get(position);
    }

    public long getItemId(int position) {
        // Ids are 1-based, so position 2 gets id 3.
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
        // Each call inflates a new row with a null root, so convertView plays no part.
        final View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_task_user_list, null);

        TextView item_user_num = (TextView) view
                .findViewById(R.id.item_user_num);

        TextView item_user_user = (TextView) view
                .findViewById(R.id.item_user_user);

        TextView item_user_status = (TextView) view
                .findViewById(R.id.item_user_status);

        // The select container and its label are looked up by id from the same inflated row.
        LinearLayout item_task_user_select_container = (LinearLayout) view.findViewById(R.id.item_task_user_select_container);

        TextView item_task_user_select_text = (TextView) view.findViewById(R.id.item_task_user_select_text);

        return view;
    }
}
