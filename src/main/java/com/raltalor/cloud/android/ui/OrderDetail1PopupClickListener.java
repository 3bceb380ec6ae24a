package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

/**
 * 弹窗确定和隐藏监听器
 * 
 *
 */
class OrderDetail1PopupClickListener implements View.OnClickListener{
	
	final OrderTaskDetail1Activity activity;

	OrderDetail1PopupClickListener(OrderTaskDetail1Activity orderTaskDetail1Activity) {
		activity = orderTaskDetail1Activity;
	}

	/**
	 * Both buttons dismiss the popup and clear the field, so the next createPopupWindow starts
	 * fresh. Only ok_layout then sends the finish request.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancle_layout:
			if(activity.mPopupWindow != null)
			{
				activity.mPopupWindow.dismiss();
				activity.mPopupWindow = null;
			}
			break;
			
		case R.id.ok_layout:
			if(activity.mPopupWindow != null)
			{
				activity.mPopupWindow.dismiss();
				activity.mPopupWindow = null;
			}
			activity.asycSendData();
			break;

		default:
			break;
		}
	}
}
