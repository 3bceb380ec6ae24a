/*
 * Handles the buttons of OrderDetailTaskAddUavActivity: back finishes the screen, confirm submits
 * the selection, and the empty-data layout reloads the Uav list.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;

class UavViewClickListener implements View.OnClickListener {
    final OrderDetailTaskAddUavActivity activity;

    UavViewClickListener(OrderDetailTaskAddUavActivity orderDetailTaskAddUavActivity) {
        this.activity = orderDetailTaskAddUavActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_back:
                this.activity.finish();
                return;
            case R.id.activity_sure:
                // Confirming with nothing selected only shows a toast, so asycSendData runs only
                // with at least one selected item.
                if (this.activity.selectedUavList.size() == 0) {
                    ToastUtil.showShort("请选择农机");
                    return;
                } else {
                    this.activity.asycSendData();
                    return;
                }
            case R.id.data_null_layout_uav:
                // Tapping the empty layout requests the list again.
                this.activity.asycUavData();
                return;
            default:
                return;
        }
    }
}
