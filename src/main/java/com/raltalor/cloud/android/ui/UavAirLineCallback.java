/*
 * Processes the UAV air line reply for MonitorDetailActivity. It parses the reply with
 * uavNowAirLineType and takes the first mapbase entry as the current UAV info. It then replaces
 * the activity's plantask and plantaskfalse lists and draws them with showAllLines. Outcomes reach
 * the UI only through the activity's handler: message 3 carries no object, and message 2 carries a
 * text in obj.
 */
package com.raltalor.cloud.android.ui;

import android.os.Message;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.MonitorUavAirLineListVo;
import okhttp3.Call;

/**
 * 获取无人机航线信息
 * */
class UavAirLineCallback extends StringCallback {
	final MonitorDetailActivity activity;

	UavAirLineCallback(MonitorDetailActivity activity) {

		this.activity = activity;
	}

	public void handleResponse(String response, int requestId) {
		if (response != null) {
			activity.monitorUavAirLineListVo = activity.gson
					.fromJson(response.toString(), activity.uavNowAirLineType);
			if (activity.monitorUavAirLineListVo != null) {
				if (activity.monitorUavAirLineListVo.getResCode().equals("1")) {
					// The old lists are cleared before their fields are replaced, so any other
					// holder of those same list objects sees them emptied.
					if (activity.mNetUavAirLineList != null
							&& !activity.mNetUavAirLineList.isEmpty()) {
						activity.mNetUavAirLineList.clear();
					}
					if (activity.mNetUavAirLineListNone != null
							&& !activity.mNetUavAirLineListNone.isEmpty()) {
						activity.mNetUavAirLineListNone.clear();
					}

					// Only the first mapbase entry is used. When there is none, message 3 is
					// posted instead of calling refreshNowData.
					if (activity.monitorUavAirLineListVo.getResult()
									.getMapbase() != null
							&& !activity.monitorUavAirLineListVo.getResult()
							.getMapbase().isEmpty()) {
						activity.mNetNowUavInfo = activity.monitorUavAirLineListVo
								.getResult().getMapbase().get(0);
						activity.refreshNowData();
					} else {
						activity.msg = new Message();
						activity.msg.what = 3;
						activity.mHander.sendMessage(activity.msg);
					}
					activity.mNetUavAirLineList = activity.monitorUavAirLineListVo
							.getResult().getPlantask();
					activity.mNetUavAirLineListNone = activity.monitorUavAirLineListVo
							.getResult().getPlantaskfalse();
					// Lines are drawn if either list has entries. If both are empty or null,
					// message 2 is posted with the no-job-data text.
					if ((activity.mNetUavAirLineList != null
							&& !activity.mNetUavAirLineList.isEmpty() || (activity.mNetUavAirLineListNone != null
								&& !activity.mNetUavAirLineListNone.isEmpty()))) {
						activity.showAllLines();
						activity.msg = new Message();
						activity.msg.what = 3;
						activity.mHander.sendMessage(activity.msg);

					} else {
						activity.msg = new Message();
						activity.msg.what = 2;
						activity.msg.obj = "未获取到作业数据!";
						activity.mHander.sendMessage(activity.msg);
					}
				} else {
					// A failing result code is reported only while mFirstRefreshMap is set.
					// RefreshTimerTask2 clears that flag on every run before requesting.
					if (activity.mFirstRefreshMap) {
						activity.msg = new Message();
						activity.msg.what = 2;
						activity.msg.obj = "获取数据失败："
								+ activity.monitorUavAirLineListVo.getResDesc();
						activity.mHander.sendMessage(activity.msg);
					}

				}
			} else {
				activity.msg = new Message();
				activity.msg.what = 2;
				activity.msg.obj = "获取数据失败：服务器异常!";
				activity.mHander.sendMessage(activity.msg);
			}
		} else {
			activity.msg = new Message();
			activity.msg.what = 2;
			activity.msg.obj = "获取数据失败：服务器异常!";
			activity.mHander.sendMessage(activity.msg);
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		// Network errors post only message 3, with no text.
		activity.msg = new Message();
		activity.msg.what = 3;
		activity.mHander.sendMessage(activity.msg);
	}

	@Override
	public void onResponse(Object response, int id) {
		handleResponse((String) response, id);
	}
}
