/*
 * Handles the two buttons of the flyer team confirmation popup. Either button dismisses the popup
 * and clears the activity's mPopupWindow reference. The OK button then reads an Integer tag from
 * the clicked view to choose which request to send.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

class FlyerPopupClickListener implements View.OnClickListener {
    final FlyerOraActivity activity;

    FlyerPopupClickListener(FlyerOraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_layout:
                if (activity.mPopupWindow != null) {
                    activity.mPopupWindow.dismiss();
                    activity.mPopupWindow = null;
                }
                break;
            case R.id.ok_layout:

                if (activity.mPopupWindow != null) {
                    activity.mPopupWindow.dismiss();
                    activity.mPopupWindow = null;
                }

                // The tag must be a non-null Integer for this unboxing cast; a value other than 1
                // or 2 closes the popup and sends nothing.
                int tag = (Integer) v.getTag();

                //数据处理
                if (tag == 2) {
                    // 退出飞防队
                    activity.asycCancleFlyerData();
                } else if (tag == 1) {
                    // 取消申请
                    activity.asycCancleSendData();
                }

                break;
        }
    }
}
