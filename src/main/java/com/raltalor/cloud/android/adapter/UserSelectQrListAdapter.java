/*
 * List adapter for QR entries in a selection list. For each position it inflates an
 * item_task_user_select row, looks up its content container, selected-image, number, user and
 * status views, and returns the row. The list is held by reference, so count and items follow the
 * caller's list.
 */
package com.raltalor.cloud.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.QrInfo;

import java.util.List;

public class UserSelectQrListAdapter extends BaseAdapter {

    List<QrInfo> ls;

    LayoutInflater inflater;

    //view内部使用context
    Context mContext;

    public UserSelectQrListAdapter(Context context, List<QrInfo> ls) {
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
        // Ids are 1-based, so position 3 gets id 4.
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
                R.layout.item_task_user_select, null);


        // The content container is found under the item_content id, not under an id matching the
        // variable's name.
        LinearLayout item_task_user_select = (LinearLayout) view
                .findViewById(R.id.item_content);

        ImageView item_selected_img = (ImageView) view.findViewById(
                R.id.item_selected_image);

        TextView item_task_user_select_no = (TextView) view
                .findViewById(R.id.item_qr_num);

        TextView item_task_user_select_user = (TextView) view
                .findViewById(R.id.item_qr_user);

        TextView item_task_user_select_status = (TextView) view
                .findViewById(R.id.item_qr_status);

        // The status container id is shared with the item_task_qr_list2 layout used by
        // UserViewQrListAdapter.
        LinearLayout item_task_qr_select_status_container = (LinearLayout)view.findViewById(R.id.item_task_qr_status_container);


        return view;
    }

}
