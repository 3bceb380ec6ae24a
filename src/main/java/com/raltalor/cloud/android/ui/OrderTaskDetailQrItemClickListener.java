/*
 * Handles taps on the view and delete areas of a scanned-code row, reading the row position from
 * the view's tag. Delete removes that entry and refreshes the list. View opens QrDetailActivity
 * with the code content and a flag telling whether the content looks like a web URL.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.QrInfo;

class OrderTaskDetailQrItemClickListener implements View.OnClickListener {
    final OrderTaskDetailQrActivity activity;

    OrderTaskDetailQrItemClickListener(OrderTaskDetailQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag is unboxed to int so that the remove below resolves to List.remove(int index)
        // and not remove(Object).
        int item = ((Integer) v.getTag()).intValue();
        switch (v.getId()) {
            case R.id.qr_item_deleteLayout:
                this.activity.qrInfoList.remove(item);
                this.activity.taskViewQrListAdapter.notifyDataSetChanged();
                // When the last entry is deleted, the activity switches to its empty-list layout.
                if (this.activity.qrInfoList.size() == 0) {
                    this.activity.viewNoDataLayout();
                    return;
                }
                return;
            case R.id.qr_item_viewLayout:
                String qrAddress = ((QrInfo) this.activity.qrInfoList.get(item)).getContent();
                Intent intent = new Intent(this.activity.mContext, QrDetailActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("htmlUrl", qrAddress);
                // The flag is passed as the string "true" or "false", not as a boolean.
                if (Patterns.WEB_URL.matcher(qrAddress).matches()) {
                    b.putSerializable("isUrl", "true");
                } else {
                    b.putSerializable("isUrl", "false");
                }
                intent.putExtras(b);
                this.activity.startActivity(intent);
                return;
            default:
                return;
        }
    }
}
