/*
 * Handles the HTTP reply for the flyer list. It hides the loading view, then parses the body with
 * Gson. A result code of "1" replaces the activity's mNetData and rebuilds the list; every other
 * outcome shows the no-connection layout and a short toast.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.FlyerInfoListVo;
import okhttp3.Call;

class FlyerListCallback extends StringCallback {
	final ManageFlyerActivity activity;

	FlyerListCallback(ManageFlyerActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleFlyerListResult(String s, int i) {
		activity.loadingView.hide();
		if (s == null) {
			activity.viewNoConnectLayout();
			// A duration of 0 is Toast.LENGTH_SHORT.
			Toast.makeText(activity.mContext, "获取数据失败：服务器异常", 0).show();
		} else {
			activity.flyerInfoListVo = activity.gson.fromJson(s.toString(), activity.flyerInfoListVoType);
			if (activity.flyerInfoListVo != null) {
				if (activity.flyerInfoListVo.getResCode().equals("1")) {
					// The old list is emptied before mNetData is pointed at the newly parsed list.
					if (!activity.mNetData.isEmpty())
						activity.mNetData.clear();
					activity.mNetData = activity.flyerInfoListVo.getResult().getDatas();
					activity.initRefreshListView();
				} else {
					activity.viewNoConnectLayout();
					// The server's own description follows the failure prefix in the toast.
					Toast.makeText(activity.mContext, (new StringBuilder()).append("获取数据失败：").append(activity.flyerInfoListVo.getResDesc()).toString(), 0).show();
				}
			} else {
				activity.viewNoConnectLayout();
				Toast.makeText(activity.mContext, "获取数据失败：服务器异常", 0).show();
			}
		}
	}

	@Override
	public void onError(Call call, Exception exception, int i) {
		// A network error takes the same no-connection path as a rejected reply.
		activity.loadingView.hide();
		activity.viewNoConnectLayout();
		Toast.makeText(activity.mContext, "请求超时,请重试", 0).show();
	}

	@Override
	public void onResponse(Object obj, int i) {
		handleFlyerListResult((String) obj, i);
	}
}
