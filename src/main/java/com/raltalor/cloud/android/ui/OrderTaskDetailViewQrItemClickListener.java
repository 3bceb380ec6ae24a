/*
 * Opens QrDetailActivity for the tapped read-only row. It takes the row position from the view
 * tag, reads that entry's content from the activity's list, and passes the content along with a
 * string flag telling whether it matches Android's web URL pattern.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import com.raltalor.cloud.android.model.QrInfo;

class OrderTaskDetailViewQrItemClickListener implements View.OnClickListener {
    final OrderTaskDetailViewQrActivity activity;

    OrderTaskDetailViewQrItemClickListener(OrderTaskDetailViewQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String qrAddress = ((QrInfo) this.activity.qrInfoList.get(((Integer) v.getTag()).intValue())).getContent();
        Intent intent = new Intent(this.activity.mContext, QrDetailActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("htmlUrl", qrAddress);
        // Content that is not URL-shaped, such as plain text, gets "false".
        if (Patterns.WEB_URL.matcher(qrAddress).matches()) {
            b.putSerializable("isUrl", "true");
        } else {
            b.putSerializable("isUrl", "false");
        }
        intent.putExtras(b);
        this.activity.startActivity(intent);
    }
}
