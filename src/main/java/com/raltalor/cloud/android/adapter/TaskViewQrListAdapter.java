/*
 * List adapter for QR entries in the task view. For each position it inflates an item_task_qr_list
 * row, looks up its number, status and select-container views, and returns the row. The list is
 * held by reference and is read on each count or item request.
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
import com.raltalor.cloud.android.model.QrInfo;

import java.util.List;

public class TaskViewQrListAdapter extends BaseAdapter {

    List<QrInfo> ls;

    LayoutInflater inflater;

    //view内部使用context
    Context mContext;

    public TaskViewQrListAdapter(Context context, List<QrInfo> ls) {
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
    public QrInfo getItemByPositon(int position) {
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
                R.layout.item_task_qr_list, null);

        TextView item_qr_num = (TextView) view
                .findViewById(R.id.item_qr_num);

        TextView item_qr_status = (TextView) view
                .findViewById(R.id.item_qr_status);

        LinearLayout item_task_qr_select_container = (LinearLayout) view.findViewById(R.id.item_task_qr_select_container);


        return view;
    }
}
