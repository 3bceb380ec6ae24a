/*
 * Reuses the reject handling as is: same toasts and the same close on success.
 */
package com.raltalor.cloud.android.ui;

/**
 * 取消抢单反馈：与拒绝订单反馈相同
 */
class CancelOrderCallback extends AcceptRejectOrderCallback {

	CancelOrderCallback(OrderDetail2Activity activity) {
		super(activity);
	}
}
