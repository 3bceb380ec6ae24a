/*
 * Dispatches clicks on the add-flyer screen by view id. The back layout closes the activity, the
 * refresh image reloads the flyer list, and submit sends the selection only when at least one
 * flyer is chosen.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;

/**
 *订单任务界面添加机手的AddTaskFlyerClickListener类
 *
 */
class AddTaskFlyerClickListener implements View.OnClickListener {
    final OrderDetailTaskAddFlyerActivity activity;

    AddTaskFlyerClickListener(OrderDetailTaskAddFlyerActivity activity) {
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

            case R.id.activity_order_detail_send_task_layout_submit:
                // With an empty selection the method stops at a prompt, so asycSendData is never
                // called without flyers.
                if (activity.selectedFlyerList.size() == 0) {
                    ToastUtil.showShort("请选择机手");
                } else {
                    activity.asycSendData();
                }
                break;
        }
    }
}
