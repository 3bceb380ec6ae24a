/*
 * Dispatches the toolbar and button clicks of OrderTaskDetailQrActivity. Back closes the activity,
 * two buttons open the scanner or a code picker for a result, and send uploads the collected codes
 * only when at least one exists.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;

class OrderTaskDetailQrClickListener implements View.OnClickListener {
    final OrderTaskDetailQrActivity activity;

    OrderTaskDetailQrClickListener(OrderTaskDetailQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_back_layout:
                this.activity.finish();
                return;
            case R.id.activity_qr_layout:
                Intent loadQr = new Intent(this.activity, TestScanActivity.class);
                // Request code 0 marks a camera scan and 1 a code chosen from the picker, so the
                // returned results can be told apart.
                this.activity.startActivityForResult(loadQr, 0);
                return;
            case R.id.activity_select_button:
                Intent loadQrFromSelf = new Intent(this.activity, UserSelectQrActivity.class);
                this.activity.startActivityForResult(loadQrFromSelf, 1);
                return;
            case R.id.activity_send_button:
                // A null or empty list shows a prompt instead of sending.
                if (this.activity.qrInfoList == null || this.activity.qrInfoList.size() <= 0) {
                    ToastUtil.showShort("请扫码后再上传数据");
                    return;
                } else {
                    this.activity.asycSendData();
                    return;
                }
            default:
                return;
        }
    }
}
