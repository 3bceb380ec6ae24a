/*
 * Builds one row of the scanned-code list for OrderTaskDetailQrActivity. Each row shows a
 * one-based index, the code's date and its content. It has a view area and a delete area; both
 * store the row position as a tag and share the activity's EditClickListener, which reads the tag
 * and the clicked view's id to decide what to do.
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

class OrderTaskDetailQrAdapter extends TaskViewQrListAdapter {
    final OrderTaskDetailQrActivity activity;

    OrderTaskDetailQrAdapter(OrderTaskDetailQrActivity activity, Context context, List items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on each call and the passed-in view is ignored, so no state
        // carries over between rows.
        View viewHolder = LayoutInflater.from(this.activity.mContext).inflate(R.layout.app_order_task_detail_qr_srcan_item, null);
        TextView task_qr_index = (TextView) viewHolder.findViewById(R.id.task_qr_index);
        TextView task_qr_date = (TextView) viewHolder.findViewById(R.id.task_qr_date);
        TextView task_qr_content = (TextView) viewHolder.findViewById(R.id.task_qr_content);
        LinearLayout qr_item_viewLayout = (LinearLayout) viewHolder.findViewById(R.id.qr_item_viewLayout);
        LinearLayout qr_item_deleteLayout = (LinearLayout) viewHolder.findViewById(R.id.qr_item_deleteLayout);
        QrInfo qr = (QrInfo) getItemByPositon(position);
        // The addition happens before string conversion, so position 0 is shown as "1".
        task_qr_index.setText(position + 1 + "");
        task_qr_date.setText(qr.getCreateDate());
        task_qr_content.setText(qr.getContent());
        // The listener unboxes this Integer to pick the list entry. After a delete the list is
        // redrawn, so the tags match the new positions.
        qr_item_viewLayout.setTag(Integer.valueOf(position));
        qr_item_deleteLayout.setTag(Integer.valueOf(position));
        qr_item_viewLayout.setOnClickListener(this.activity.EditClickListener);
        qr_item_deleteLayout.setOnClickListener(this.activity.EditClickListener);
        return viewHolder;
    }
}
