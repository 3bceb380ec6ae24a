/*
 * List adapter for flyer entries. Each row is an item_task_flyer_list layout showing a 1-based row
 * number, the flyer's name and the flyer's phone number. The list is held by reference, so count
 * and contents reflect whatever the caller's list holds when the list view asks.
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
import com.raltalor.cloud.android.model.FlyerInfo;

import java.util.List;

public class SendTaskFlyerListAdapter extends BaseAdapter {

    List<FlyerInfo> ls;

    LayoutInflater inflater;

    //view内部使用context
    Context mContext;

    public SendTaskFlyerListAdapter(Context context, List<FlyerInfo> ls) {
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
     * Typed counterpart of getItem; like List.get, it throws IndexOutOfBoundsException for a
     * position outside the list.
     */
    public FlyerInfo getItemByPositon(int position) {
        return ls.get(position);
    }

    public long getItemId(int position) {
        // Ids are 1-based, so position 0 gets id 1 and position 4 gets id 5.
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
        // Each call inflates a new row with a null root, so the row's root layout params come from
        // the parent's defaults and convertView plays no part.
        final View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_task_flyer_list, null);

        TextView item_user_num = (TextView) view
                .findViewById(R.id.item_user_num);

        TextView item_user_user = (TextView) view
                .findViewById(R.id.item_user_user);

        TextView item_user_status = (TextView) view
                .findViewById(R.id.item_user_status);

        ImageView item_task_user_select = (ImageView) view
                .findViewById(R.id.item_task_user_select);

        FlyerInfo flyer = ls.get(position);
        // The number column shows position + 1, so the third row (position 2) shows "3".
        item_user_num.setText(String.valueOf(position + 1));
        item_user_user.setText(flyer.getName());
        // The status column is filled with the phone number.
        item_user_status.setText(flyer.getPhonenumber());
        return view;
    }
}
