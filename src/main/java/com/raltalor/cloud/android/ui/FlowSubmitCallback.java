/*
 * Handles the reply to the flow-factor submission made from MonitorDetailActivity. Both
 * handleResponse and onError first post message 3 to the activity's handler, then show a toast. On
 * success the flow form folds back to its edit button and the four inputs are emptied, the same
 * state the cancel button produces in MonitorDetailClickListener.
 */
package com.raltalor.cloud.android.ui;

import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import okhttp3.Call;

class FlowSubmitCallback extends StringCallback {
	final MonitorDetailActivity activity;

	FlowSubmitCallback(MonitorDetailActivity activity) {
		this.activity = activity;
	}

	public void handleResponse(String response, int requestId) {
		// This is posted before the reply is inspected, so message 3 goes out on every outcome.
		activity.msg = new Message();
		activity.msg.what = 3;
		activity.mHander.sendMessage(activity.msg);
		if (response != null) {
			activity.responseVo = activity.gson.fromJson(response.toString(),
					activity.type);
			if (activity.responseVo != null) {
				// Only result code "1" counts as success; any other code shows the server's
				// resDesc.
				if (activity.responseVo.getResCode().equals("1")) {// 提交成功
					Toast.makeText(activity.mContext, "提交成功",
							Toast.LENGTH_SHORT).show();
					activity.monitor_detail_flow_edit_button
							.setVisibility(View.VISIBLE);
					activity.monitor_detail_flow_edit_layout
							.setVisibility(View.GONE);
					activity.monitor_detail_flow_send_button
							.setVisibility(View.GONE);
					activity.monitor_detail_flow_cancle_button
							.setVisibility(View.GONE);
					activity.activity_flow_default_data.setText("");
					activity.activity_flow_data1.setText("");
					activity.activity_flow_data2.setText("");
					activity.activity_flow_data3.setText("");
				} else {// 提交失败，显示返回的错误信息
					Toast.makeText(activity.mContext,
							"提交失败：" + activity.responseVo.getResDesc(),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// A reply Gson turns into null, or no reply at all, gives the same generic
				// server-error toast.
				Toast.makeText(activity.mContext, "提交失败：服务器异常",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity.mContext, "提交失败：服务器异常",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		activity.msg = new Message();
		activity.msg.what = 3;
		activity.mHander.sendMessage(activity.msg);
		Toast.makeText(activity.mContext, "无法连接到服务器：请求超时",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResponse(Object response, int id) {
		handleResponse((String)response, id);
	}
}
