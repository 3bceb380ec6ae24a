/*
 * Handles the HTTP reply for a flyer list reload the same way FlyerListCallback does. It hides the
 * loading view and parses the body with Gson. Code "1" swaps in the new mNetData and rebuilds the
 * list, while a null body, a null parse or any other code shows the no-connection layout and a
 * short toast.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.FlyerInfoListVo;
import okhttp3.Call;

class FlyerListReloadCallback extends StringCallback {
	final ManageFlyerActivity activity;

	FlyerListReloadCallback(ManageFlyerActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleFlyerListReload(String s, int i) {
		activity.loadingView.hide();
		if (s == null) {
			activity.viewNoConnectLayout();
			Toast.makeText(activity.mContext, "获取数据失败：服务器异常", 0).show();
		} else {
			activity.flyerInfoListVo = activity.gson.fromJson(s.toString(), activity.flyerInfoListVoType);
			if (activity.flyerInfoListVo != null) {
				// Only the exact string "1" counts as success; "0" or "2" fall to the failure
				// branch.
				if (activity.flyerInfoListVo.getResCode().equals("1")) {
					// The previous list is emptied before the field is reassigned to the parsed
					// data.
					if (!activity.mNetData.isEmpty())
						activity.mNetData.clear();
					activity.mNetData = activity.flyerInfoListVo.getResult().getDatas();
					activity.initRefreshListView();
				} else {
					activity.viewNoConnectLayout();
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
		// Timeouts and other request failures end the same way as a bad reply.
		activity.loadingView.hide();
		activity.viewNoConnectLayout();
		Toast.makeText(activity.mContext, "请求超时,请重试", 0).show();
	}

	@Override
	public void onResponse(Object obj, int i) {
		handleFlyerListReload((String) obj, i);
	}
}
