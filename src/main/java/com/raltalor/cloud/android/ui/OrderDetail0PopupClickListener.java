/*
 * Handles the confirm and cancel buttons of the order state popup. Both dismiss and clear
 * mPopupWindow, and confirm then reads the button's tag to pick the status to send.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

class OrderDetail0PopupClickListener implements View.OnClickListener {
    final OrderDetail0Activity activity;

    OrderDetail0PopupClickListener(OrderDetail0Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_vehicle_order_state_popup_cancel: {// 取消
                // The null check makes a repeated tap after dismissal do nothing.
                if (activity.mPopupWindow != null) {
                    activity.mPopupWindow.dismiss();
                    activity.mPopupWindow = null;
                }
                break;
            }
            case R.id.activity_vehicle_order_state_popup_confirm: {// 确定
                if (activity.mPopupWindow != null) {
                    activity.mPopupWindow.dismiss();
                    activity.mPopupWindow = null;
                }
                // The tag must be an Integer. Tag 1 sends "2", tag 2 sends "6", and any other
                // value sends nothing.
                int tag = (int) v.getTag();
                if (tag == 1) {
                    activity.asycSendTaocanData("2");
                } else if (tag == 2) {
                    activity.asycSendTaocanData("6");
                }
                break;
            }
        }
    }
}
