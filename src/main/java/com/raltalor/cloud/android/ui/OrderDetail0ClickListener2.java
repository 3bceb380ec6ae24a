/*
 * Routes clicks on the order-detail screen by view id. Back finishes the activity. The other rows
 * open screens for formulation or dose, plots, the QR code and work history, passing order data in
 * a Bundle. Every row except back reads orderDetailInfo, so the detail response must have arrived
 * before they are tapped.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltalor.cloud.android.R;

/**
 * 响应view点击事件
 * 
 *
 */
class OrderDetail0ClickListener2 implements View.OnClickListener{
	final OrderTaskDetail0Activity activity;

	OrderDetail0ClickListener2(OrderTaskDetail0Activity orderTaskDetail0Activity) {
		activity = orderTaskDetail0Activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_back:
			activity.finish();
			break;
			
		case R.id.activity_order_detail_yaoji_click_layout:
			// isBuyType "0" opens the formulation view and "1" opens the dose view; any other
			// value opens nothing.
			if(activity.orderBaseInfo.getIsBuyType().equals("0"))
			{
				Bundle bundle = new Bundle();
				bundle.putSerializable("plantOrderNum",activity.orderDetailInfo.getPlantOrderNum());
				// formulationTake is a display label picked by isZTDose: "0" gives the first text,
				// and any other value gives the second.
				if(activity.orderDetailInfo.getIsZTDose().equals("0"))
				{
					bundle.putSerializable("formulationTake","下单人自提药");
				}
				else
				{
					bundle.putSerializable("formulationTake","飞防队提药");
				}
				Intent intent = new Intent(activity.mContext,OrderDetailViewFormulationActivity.class);
				intent.putExtras(bundle);
				activity.startActivity(intent);
			}
			else if(activity.orderBaseInfo.getIsBuyType().equals("1"))
			{
				Bundle bundle = new Bundle();
				bundle.putSerializable("plantOrderNum",activity.orderDetailInfo.getPlantOrderNum());
				// isViewPhone is "0" only when orderStatus is "3"; for example, status "2" passes
				// "1".
				if(activity.orderDetailInfo.getOrderStatus().equals("3"))
				{
					bundle.putSerializable("isViewPhone","0");
				}
				else
				{
					bundle.putSerializable("isViewPhone","1");
				}
				if(activity.orderDetailInfo.getIsZTDose().equals("0"))
				{
					bundle.putSerializable("formulationTake","下单人自提药");
				}
				else
				{
					bundle.putSerializable("formulationTake","飞防队提药");
				}
				Intent intent = new Intent(activity.mContext,OrderDetailViewDoseActivity.class);
				intent.putExtras(bundle);
				activity.startActivity(intent);
			}
			break;
			
		case R.id.activity_order_detail_position_layout:
			Bundle bundle = new Bundle();
			bundle.putSerializable("plotList",activity.orderDetailInfo.getPlotList());
			Intent intent = new Intent(activity.mContext,OrderDetailViewLandsActivity.class);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
			
		// The QR screen is keyed by plantOrderId, not by the plantOrderNum used for the
		// formulation and dose screens.
		case R.id.activity_order_detail_qr_click_layout:
			Bundle bundle1 = new Bundle();
			bundle1.putSerializable("plantOrderId",activity.orderDetailInfo.getPlantOrderId());
			Intent intent1 = new Intent(activity.mContext,OrderTaskDetailViewQrActivity.class);
			intent1.putExtras(bundle1);
			activity.startActivity(intent1);
			break;
			
		// The history screen gets both the order id and the plot list.
		case R.id.activity_order_detail_work_click_layout:
			Bundle bundle3 = new Bundle();
			bundle3.putSerializable("plantOrderId",activity.orderDetailInfo.getPlantOrderId());
			bundle3.putSerializable("plotList",activity.orderDetailInfo.getPlotList());
			Intent intent3 = new Intent(activity.mContext,TaskMonitorHistoryActivity.class);
			intent3.putExtras(bundle3);
			activity.startActivity(intent3);
			break;

		default:
			break;
		}
	}

}
