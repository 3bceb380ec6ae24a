/*
 * Dispatches the order detail page's buttons. Back finishes the page, and three buttons open
 * popups through createPopupWindow or createQDPopupWindow. The other three open detail screens,
 * passing data from orderDetailInfo in a Bundle. Those three read orderDetailInfo, so they rely on
 * the detail request having filled it.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltalor.cloud.android.R;

class OrderDetail0ClickListener implements View.OnClickListener {
    final OrderDetail0Activity activity;

    OrderDetail0ClickListener(OrderDetail0Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_common_input_back://back
                activity.finish();
                break;
            case R.id.activity_order_detail_zzqd://zzqd
                // createPopupWindow gets 2 here and 1 for modify. OrderDetail0PopupClickListener
                // maps a confirm tag of 1 to status "2" and a tag of 2 to "6".
                activity.createPopupWindow(2);
                break;
            case R.id.activity_order_detail_modify://modify
                activity.createPopupWindow(1);
                break;
            case R.id.activity_order_detail_qd://qd
                activity.createQDPopupWindow();
                break;
            case R.id.activity_order_detail_view_land://view_land
                Bundle bundle0 = new Bundle();
                // The plot list goes into the Bundle as a Serializable under "plotList" for the
                // land view screen.
                bundle0.putSerializable("plotList", activity.orderDetailInfo.getPlotList());
                Intent intent0 = new Intent(activity.mContext, OrderDetailViewLandsActivity.class);
                intent0.putExtras(bundle0);
                activity.startActivity(intent0);
                break;

            case R.id.activity_order_detail_view_dose://view_dose
                Bundle bundle = new Bundle();
                bundle.putSerializable("plantOrderNum", activity.orderDetailInfo.getPlantOrderNum());
                // isZTDose "0" picks the label for the orderer fetching the pesticide themselves.
                // Any other value picks the spraying team label.
                if (activity.orderDetailInfo.getIsZTDose().equals("0")) {
                    bundle.putSerializable("formulationTake", "下单人自提药");
                } else {
                    bundle.putSerializable("formulationTake", "飞防队提药");
                }
                Intent intent = new Intent(activity.mContext, OrderDetailViewFormulationActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case R.id.activity_order_detail_view_phone://view_phone
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("plantOrderNum", activity.orderDetailInfo.getPlantOrderNum());
                // Carries the same extras as the dose view plus isViewPhone "1", but opens
                // OrderDetailViewDoseActivity.
                bundle1.putSerializable("isViewPhone", "1");
                if (activity.orderDetailInfo.getIsZTDose().equals("0")) {
                    bundle1.putSerializable("formulationTake", "下单人自提药");
                } else {
                    bundle1.putSerializable("formulationTake", "飞防队提药");
                }
                Intent intent1 = new Intent(activity.mContext, OrderDetailViewDoseActivity.class);
                intent1.putExtras(bundle1);
                activity.startActivity(intent1);
                break;


        }
    }
}
