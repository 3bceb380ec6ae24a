/*
 * Handles clicks on the task view of an order. Back finishes the activity. The control row opens
 * the flyer monitoring history with the order id and plots. The add-flyer and add-drone rows open
 * their editors for a result, passing the order id and the current flyerUavInfoList.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltalor.cloud.android.R;

/**
 * 各种view点击事件触发
 * 
 *
 */
class OrderDetailViewClickListener implements View.OnClickListener{
	final OrderDetailViewTaskActivity activity;

	OrderDetailViewClickListener(OrderDetailViewTaskActivity orderDetailViewTaskActivity) {
		activity = orderDetailViewTaskActivity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_back:
			activity.finish();
			break;
			
		case R.id.add_control_layout:
			Bundle bundle3 = new Bundle();
			bundle3.putSerializable("plantOrderId",activity.plantOrderId);
			bundle3.putSerializable("plotList",activity.plotList);
			Intent intent3 = new Intent(activity.mContext,TaskFlyerMonitorHistoryActivity.class);
			intent3.putExtras(bundle3);
			activity.startActivity(intent3);
			break;

		case R.id.activity_add_flyer_layout:
			Bundle bundle2 = new Bundle();
			bundle2.putSerializable("plantOrderId",activity.plantOrderId);
			bundle2.putSerializable("FlyerUavInfoList",activity.flyerUavInfoList);
			Intent intent2 = new Intent(activity.mContext,OrderDetailTaskAddFlyerActivity.class);
			intent2.putExtras(bundle2);
			// Request code 0 marks the add-flyer result, so the activity can tell it apart from
			// the add-drone result.
			activity.startActivityForResult(intent2, 0);
			break;
			
		case R.id.activity_add_uav_layout:
			Bundle bundle4 = new Bundle();
			bundle4.putSerializable("plantOrderId",activity.plantOrderId);
			bundle4.putSerializable("FlyerUavInfoList",activity.flyerUavInfoList);
			Intent intent4 = new Intent(activity.mContext,OrderDetailTaskAddUavActivity.class);
			intent4.putExtras(bundle4);
			// Request code 1 identifies the add-drone result.
			activity.startActivityForResult(intent4, 1);
			break;
			
		default:
			break;
		}
	}

}
