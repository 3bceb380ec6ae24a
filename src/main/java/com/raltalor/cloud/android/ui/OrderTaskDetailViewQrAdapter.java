/*
 * Builds one read-only row of the code list for OrderTaskDetailViewQrActivity, showing a one-based
 * index, the uavUserName value, the date and the content. Unlike the scan list it has no delete
 * area. Only the view area gets the position tag and the activity's ViewClickListener, which uses
 * the tag to open the entry's details.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.TaskViewQrListAdapter;
import com.raltalor.cloud.android.model.QrInfo;

import java.util.List;

class OrderTaskDetailViewQrAdapter extends TaskViewQrListAdapter {
    final OrderTaskDetailViewQrActivity activity;

    OrderTaskDetailViewQrAdapter(OrderTaskDetailViewQrActivity activity, Context context, List items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on each call and the passed-in view is not reused.
        View viewHolder = LayoutInflater.from(this.activity.mContext).inflate(R.layout.app_order_task_detail_qr_view_item, null);
        TextView task_qr_index = (TextView) viewHolder.findViewById(R.id.task_qr_index);
        TextView uavUserName = (TextView) viewHolder.findViewById(R.id.uavUserName);
        TextView task_qr_date = (TextView) viewHolder.findViewById(R.id.task_qr_date);
        TextView task_qr_content = (TextView) viewHolder.findViewById(R.id.task_qr_content);
        LinearLayout qr_item_viewLayout = (LinearLayout) viewHolder.findViewById(R.id.qr_item_viewLayout);
        QrInfo qr = (QrInfo) getItemByPositon(position);
        // The addition happens before string conversion, so position 2 is shown as "3".
        task_qr_index.setText(position + 1 + "");
        uavUserName.setText(qr.getUavUserName());
        task_qr_date.setText(qr.getCreateDate());
        task_qr_content.setText(qr.getContent());
        // The listener reads this tag as an index into the activity's qrInfoList, so that list
        // must be in the same order as this adapter's items.
        qr_item_viewLayout.setTag(Integer.valueOf(position));
        qr_item_viewLayout.setOnClickListener(this.activity.ViewClickListener);
        return viewHolder;
    }
}
