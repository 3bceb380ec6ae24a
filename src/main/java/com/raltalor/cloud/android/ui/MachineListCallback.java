/*
 * Handles the HTTP reply for the machine list. It hides the loading view and parses the body into
 * the activity's machineListVo. Code "1" replaces mNetData and rebuilds the list, and anything
 * else shows the no-connection layout with a short toast.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import okhttp3.Call;

class MachineListCallback extends StringCallback {
    final ManageEquipConMachineActivity activity;

    MachineListCallback(ManageEquipConMachineActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMachineListResult(String s, int i) {
        activity.loadingView.hide();
        if (s == null) {
            activity.viewNoConnectLayout();
            // A null body means no usable reply, so the list area switches to the no-connection
            // layout.
            Toast.makeText(activity.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
        } else {
			activity.machineListVo = activity.gson.fromJson(s.toString(), activity.machineListVoType);
			if (activity.machineListVo != null) {
				// Only the exact string "1" counts as success; any other code shows the server's
				// description.
				if (activity.machineListVo.getResCode().equals("1")) {
                    // The old list is emptied before mNetData is reassigned to the parsed list.
                    if (!activity.mNetData.isEmpty())
                        activity.mNetData.clear();
                    activity.mNetData = activity.machineListVo.getResult().getDatas();
	                activity.initRefreshListView();
				} else {
                    activity.viewNoConnectLayout();
                    Toast.makeText(activity.mContext, "获取数据失败："+ activity.machineListVo.getResDesc(), Toast.LENGTH_SHORT).show();
				}
			} else {
                activity.viewNoConnectLayout();
                Toast.makeText(activity.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
			}
        }
    }

    @Override
    public void onError(Call call, Exception exception, int i) {
        // Request failures hide the loading view and show the same layout as a bad reply.
        activity.loadingView.hide();
        activity.viewNoConnectLayout();
        Toast.makeText(activity.mContext, "请求超时,请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object obj, int i) {
        handleMachineListResult((String)obj, i);
    }
}
