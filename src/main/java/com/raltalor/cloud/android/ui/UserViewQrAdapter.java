/*
 * Builds each row of the QR list shown by UserQrActivity. It fills the one-based index, the
 * creation date and the content. The content area and the edit area each get the row position as
 * tag and the activity's EditClickListener, so one listener serves both areas of every row.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.UserViewQrListAdapter;
import com.raltalor.cloud.android.model.QrInfo;

import java.util.List;

class UserViewQrAdapter extends UserViewQrListAdapter{
    final UserQrActivity activity;

    UserViewQrAdapter(UserQrActivity activity, Context context, List list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call and convertView is not reused, so every view gets
        // its tag and listener set anew.
        View view = LayoutInflater.from(activity.mContext).inflate(
                R.layout.qr_list_item_view, null);

        TextView qr_list_item_view_index = (TextView) view
                .findViewById(R.id.qr_list_item_view_index);
        TextView qr_list_item_view_date = (TextView) view
                .findViewById(R.id.qr_list_item_view_date);
        TextView qr_list_item_view_text = (TextView) view
                .findViewById(R.id.qr_list_item_view_text);
        LinearLayout qr_list_item_view_click = (LinearLayout) view
                .findViewById(R.id.qr_list_item_view_click);
        LinearLayout qr_list_item_view_edit = (LinearLayout) view
                .findViewById(R.id.qr_list_item_view_edit);

        QrInfo qrInfo = getItemByPositon(position);

        // position + 1 turns the zero-based position into the shown number, so the first row reads
        // "1". Appending "" keeps setText from treating the int as a string resource id.
        qr_list_item_view_index.setText((position + 1) + "");
        qr_list_item_view_date.setText(qrInfo.getCreateDate());
        qr_list_item_view_text.setText(qrInfo.getContent());
        // 跳转
        qr_list_item_view_click.setTag(position);
        // 编辑
        qr_list_item_view_edit.setTag(position);

        // 跳转
        qr_list_item_view_click.setOnClickListener(activity.EditClickListener);
        // 编辑
        qr_list_item_view_edit.setOnClickListener(activity.EditClickListener);

        return view;
    }

}
