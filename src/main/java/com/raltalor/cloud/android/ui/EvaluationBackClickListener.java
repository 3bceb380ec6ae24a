/*
 * Click handler for the order evaluation screen. It handles only the back layout's id, which
 * finishes the activity; clicks on any other view do nothing.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

/**
 *订单评价界面EvaluationBackClickListener类
 *
 */
class EvaluationBackClickListener implements View.OnClickListener {
    final OrderDetailEvaluationActivity activity;

    EvaluationBackClickListener(OrderDetailEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.activity_order_detail_view_task_left_layout:
                activity.finish();
                break;
        }
    }
}
