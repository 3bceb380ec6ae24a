/*
 * Dispatches clicks on the in-progress order screen by view id. Besides back, it opens the plots,
 * QR scanning, formulation or dose, and track screens, each with order fields from
 * orderDetailInfo, and the done button opens a confirmation popup. Every case but back needs
 * orderDetailInfo loaded.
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
class OrderDetail1ClickListener implements View.OnClickListener{
	final OrderTaskDetail1Activity activity;

	OrderDetail1ClickListener(OrderTaskDetail1Activity orderTaskDetail1Activity) {
		activity = orderTaskDetail1Activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_back:
			activity.finish();
			break;
			
		case R.id.activity_order_detail_position_layout:
			Bundle bundle = new Bundle();
			bundle.putSerializable("plotList",activity.orderDetailInfo.getPlotList());
			Intent intent = new Intent(activity.mContext,OrderDetailViewLandsActivity.class);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;

		// The scan screen receives both isQrCode and plantOrderId.
		case R.id.activity_order_datail_saoma_button:
			Bundle bundle1 = new Bundle();
			bundle1.putSerializable("isQrCode",activity.orderDetailInfo.getIsQrCode());
			bundle1.putSerializable("plantOrderId",activity.orderDetailInfo.getPlantOrderId());
			Intent intent1 = new Intent(activity.mContext,OrderTaskDetailQrActivity.class);
			intent1.putExtras(bundle1);
			activity.startActivity(intent1);
			break;
			
		// isBuyType "0" opens formulation and "1" opens dose; other values do nothing.
		case R.id.activity_order_detail_yaoji_click_layout:
			if(activity.orderBaseInfo.getIsBuyType().equals("0"))
			{
				Bundle bundle2 = new Bundle();
				bundle2.putSerializable("plantOrderNum",activity.orderDetailInfo.getPlantOrderNum());
				if(activity.orderDetailInfo.getIsZTDose().equals("0"))
				{
					bundle2.putSerializable("formulationTake","下单人自提药");
				}
				else
				{
					bundle2.putSerializable("formulationTake","飞防队提药");
				}
				Intent intent2 = new Intent(activity.mContext,OrderDetailViewFormulationActivity.class);
				intent2.putExtras(bundle2);
				activity.startActivity(intent2);
			}
			else if(activity.orderBaseInfo.getIsBuyType().equals("1"))
			{
				Bundle bundle2 = new Bundle();
				bundle2.putSerializable("plantOrderNum",activity.orderDetailInfo.getPlantOrderNum());
				// Here isViewPhone is always "0", whatever the order status.
				bundle2.putSerializable("isViewPhone","0");
				if(activity.orderDetailInfo.getIsZTDose().equals("0"))
				{
					bundle2.putSerializable("formulationTake","下单人自提药");
				}
				else
				{
					bundle2.putSerializable("formulationTake","飞防队提药");
				}
				Intent intent2 = new Intent(activity.mContext,OrderDetailViewDoseActivity.class);
				intent2.putExtras(bundle2);
				activity.startActivity(intent2);
			}
			break;
			
		// Only opens the popup; the finish request is sent from that popup's confirm button.
		case R.id.activity_order_datail_done_button:
			activity.createPopupWindow();
			break;

		// The track screen needs only plantOrderId.
		case R.id.activity_order_datail_guiji_button:
			Bundle bundle3 = new Bundle();
			bundle3.putSerializable("plantOrderId",activity.orderDetailInfo.getPlantOrderId());
			Intent intent3 = new Intent(activity.mContext,BandTaskLinesActivity.class);
			intent3.putExtras(bundle3);
			activity.startActivity(intent3);
			break;
			
		default:
			break;
		}
	}

}
