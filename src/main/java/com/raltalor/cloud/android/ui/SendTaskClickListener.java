/*
 * Dispatches clicks on the send-task screen by view id. Back finishes the activity, and the two
 * refresh images reload the flyer list or the UAV list. Submit checks both selections before
 * sending.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;

 /**
 *派任务界面SendTaskClickListener类
 *
 */
class SendTaskClickListener implements View.OnClickListener {
    final OrderDetailSendTaskActivity activity;

    SendTaskClickListener(OrderDetailSendTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.activity_order_detail_view_task_left_layout:
                activity.finish();
                break;

            case R.id.activity_select_flyer_refresh_image:
                activity.asycFlyerData();
                break;

            case R.id.activity_select_uav_refresh_image:
                activity.asycUavData();
                break;

            case R.id.activity_order_detail_send_task_layout_submit:
                // Flyers are checked before UAVs, so when both lists are empty only the flyer
                // prompt appears. asycSendData runs only when each list holds at least one item.
                if (activity.selectedFlyerList.size() == 0) {
                    ToastUtil.showShort("请选择机手");
                } else if (activity.selectedUavList.size() == 0) {
                    ToastUtil.showShort("请选择农机");
                } else {
                    activity.asycSendData();
                }
                break;
        }
    }
}
