package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;

/**
 * 作业中订单详情点击事件
 */
class ItemClickListener implements OnClickListener {
	final OrderDetail3Activity activity;

	ItemClickListener(OrderDetail3Activity orderDetail3Activity) {
		activity = orderDetail3Activity;
	}

	/**
	 * Rows that read orderDetailInfo or flyerUavInfoList are only registered after the matching
	 * reply has been stored, so they never see a null field.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		Bundle bundle;
		switch (v.getId()) {
		case R.id.activity_back:
			activity.finish();
			break;
		case R.id.price_totle_load_frumation_layout:
			// 查看套餐配方
			bundle = new Bundle();
			bundle.putSerializable("plantOrderNum", activity.orderDetailInfo.getPlantOrderNum());
			bundle.putSerializable("formulationTake", formulationTake());
			intent = new Intent(activity.mContext, OrderDetailViewFormulationActivity.class);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.price_totle_load_dose_layout:
			// 查看药剂: the dealer's phone is shown ("0") while the order is in progress
			bundle = new Bundle();
			bundle.putSerializable("plantOrderNum", activity.orderDetailInfo.getPlantOrderNum());
			if (activity.orderDetailInfo.getOrderStatus().equals("3")) {
				bundle.putSerializable("isViewPhone", "0");
			} else {
				bundle.putSerializable("isViewPhone", "1");
			}
			bundle.putSerializable("formulationTake", formulationTake());
			intent = new Intent(activity.mContext, OrderDetailViewDoseActivity.class);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.activity_order_detail_position_layout:
			// 查看地块
			bundle = new Bundle();
			bundle.putSerializable("plotList", activity.orderDetailInfo.getPlotList());
			intent = new Intent(activity.mContext, OrderDetailViewLandsActivity.class);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.activity_order_datail_contact_button:
			// 联系对方: the first plot's phone; ACTION_DIAL only fills in the dialer
			String phoneNumber = activity.orderDetailInfo.getPlotList().get(0).getFarmTel();
			if (phoneNumber != null && !phoneNumber.equals("") && !phoneNumber.equals("null")) {
				activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
			} else {
				ToastUtil.showShort("对方尚未绑定手机号");
			}
			break;
		case R.id.activity_detail_org_work_layout:
			// 流转信息: assigned flyers and UAVs, with the add buttons ("1") of a running order
			bundle = new Bundle();
			bundle.putSerializable("plantOrderId", activity.orderBaseInfo.getPlantOrderId());
			bundle.putSerializable("isTJSQ", "1");
			bundle.putSerializable("flyerUavInfoList", activity.flyerUavInfoList);
			if (activity.orderDetailInfo != null) {
				bundle.putSerializable("plotList", activity.orderDetailInfo.getPlotList());
			}
			intent = new Intent(activity.mContext, OrderDetailViewTaskActivity.class);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.activity_order_datail_send_ok_button:
			// 确认完成
			activity.createPopupWindow();
			break;
		case R.id.activity_order_detail_qr_click_layout:
			// 查看机手扫码记录
			bundle = new Bundle();
			bundle.putSerializable("plantOrderId", activity.orderBaseInfo.getPlantOrderId());
			intent = new Intent(activity.mContext, OrderTaskDetailViewQrActivity.class);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * isZTDose "0" means the orderer collects the pesticide; any other value means the team does.
	 */
	private String formulationTake() {
		if (activity.orderDetailInfo.getIsZTDose().equals("0")) {
			return "下单人自提药";
		}
		return "飞防队提药";
	}
}
