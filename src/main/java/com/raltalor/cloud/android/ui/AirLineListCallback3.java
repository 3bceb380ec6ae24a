/*
 * Turns the air-line list response into state on MonitorIdelDetailActivityMachine and drives its
 * screen from it. Both OkHttp outcomes go through handleResponse, and an error passes a null body.
 * A successful parse replaces the current job info and the two plan-task lists, then calls
 * refreshNowData and showAllLines on the machine. Every failure path ends in a short toast.
 */
package com.raltalor.cloud.android.ui;

import android.os.Message;
import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import okhttp3.Call;

class AirLineListCallback3 extends StringCallback {
	final MonitorIdelDetailActivityMachine machine;
	AirLineListCallback3(MonitorIdelDetailActivityMachine machine) {
		this.machine = machine;
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		handleResponse(null, id);
	}

	@Override
	public void onResponse(Object response, int id) {
		handleResponse((String) response, id);
	}

	/**
	 * Message 2 is posted before any parsing, so MachineMessageHandler calls showTitleText and the
	 * title leaves its loading state on every outcome, even a null or unparseable response.
	 */
	public void handleResponse(String response, int id) {
		machine.message = new Message();
		machine.message.what = 2;
		machine.mHander.sendMessage(machine.message);

		if (response != null) {
			machine.monitorUavAirLineListVo = machine.gson.fromJson(response
					.toString(), machine.uavNowAirLineType);
			if (machine.monitorUavAirLineListVo != null) {
				// Only a resCode of "1" counts as success. The old lists are emptied before the
				// new references from the result are stored.
				if (machine.monitorUavAirLineListVo.getResCode().equals("1")) {
					if (machine.mNetUavAirLineList != null
							&& !machine.mNetUavAirLineList.isEmpty()) {
						machine.mNetUavAirLineList.clear();
					}
					if (machine.mNetUavAirLineListNone != null
							&& !machine.mNetUavAirLineListNone.isEmpty()) {
						machine.mNetUavAirLineListNone.clear();
					}
					if (machine.monitorUavAirLineListVo.getResult()
									.getMapbase() != null
							&& !machine.monitorUavAirLineListVo.getResult().getMapbase()
							.isEmpty()) {
						// Only the first mapbase entry becomes the current job info, and
						// refreshNowData is called only when such an entry exists.
						machine.mNetNowUavInfo = machine.monitorUavAirLineListVo
								.getResult().getMapbase().get(0);
						machine.refreshNowData();
					} else {
						Toast.makeText(machine.mContext, "未获取到作业信息!",
								Toast.LENGTH_SHORT).show();
					}

					machine.mNetUavAirLineList = machine.monitorUavAirLineListVo
							.getResult().getPlantask();

					machine.mNetUavAirLineListNone = machine.monitorUavAirLineListVo
							.getResult().getPlantaskfalse();

					// The "no job data" toast appears only when both the plan-task list and the
					// plan-task-false list are null or empty. If either list has entries,
					// showAllLines runs.
					if ((machine.mNetUavAirLineList == null || machine.mNetUavAirLineList
							.isEmpty())
							&& (machine.mNetUavAirLineListNone == null || machine.mNetUavAirLineListNone
									.isEmpty()))
						Toast.makeText(machine.mContext, "未获取到作业数据!",
								Toast.LENGTH_SHORT).show();
					else
						machine.showAllLines();
				} else {
					// A non-success resCode is reported with its resDesc only while
					// mFirstRefreshMap is true. Otherwise it is silently ignored.
					if (machine.mFirstRefreshMap)
						Toast.makeText(
								machine.mContext,
								"获取数据失败："
										+ machine.monitorUavAirLineListVo
												.getResDesc(), Toast.LENGTH_SHORT)
								.show();
				}
			} else {
				Toast.makeText(machine.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			Toast.makeText(machine.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT)
					.show();
		}

	}
}
