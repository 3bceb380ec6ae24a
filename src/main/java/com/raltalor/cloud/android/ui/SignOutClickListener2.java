package com.raltalor.cloud.android.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.raltalor.cloud.android.R;

import java.lang.reflect.Type;

/**
 * 确认订单完成弹窗
 */
class SignOutClickListener2 implements OnClickListener {
	final OrderDetail3Activity activity;

	SignOutClickListener2(OrderDetail3Activity orderDetail3Activity) {
		activity = orderDetail3Activity;
	}

	/**
	 * Cancel only closes the popup. Ok closes it and submits the finish request when the button's
	 * tag is the activity's own type instance (compared by reference).
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancle_layout:
			activity.mPopupWindow.dismiss();
			break;
		case R.id.ok_layout:
			activity.mPopupWindow.dismiss();
			Type orderDatailType = (Type) v.getTag();
			if (orderDatailType == activity.type) {
				activity.asycCompteOrderData();
			}
			break;
		default:
			break;
		}
	}
}
