/*
 * Checks the price typed into the price popup before sending it. An empty price or one below 5 is
 * rejected with a toast, and the popup stays open. Otherwise the popup closes and
 * asycSendQiangdanData gets the trimmed text.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;

class OrderDetail0PriceClickListener implements View.OnClickListener {
    final OrderDetail0Activity activity;

    OrderDetail0PriceClickListener(OrderDetail0Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_add_order_price_popup_cancel: {// 取消
                if (activity.mPopupWindow != null) {
                    activity.mPopupWindow.dismiss();
                    activity.mPopupWindow = null;
                }
                break;
            }
            case R.id.activity_add_order_price_popup_confirm: {// 确定

                String price = activity.activity_add_order_price_text.getText().toString().trim();
                if ("".equals(price)) {
                    ToastUtil.showShort("请输入作业价格");
                    return;
                }
                // For example, "4.5" parses to 4.5 and is rejected, while "5" passes. The original
                // string is sent rather than the parsed number, so "5.0" stays "5.0".
                if (Double.valueOf(price) < 5) {
                    ToastUtil.showShort("作业价格不能低于5元/亩次");
                    return;
                }
                if (activity.mPopupWindow != null) {
                    activity.mPopupWindow.dismiss();
                    activity.mPopupWindow = null;
                }
                activity.asycSendQiangdanData(price);

                break;
            }
        }
    }
}
