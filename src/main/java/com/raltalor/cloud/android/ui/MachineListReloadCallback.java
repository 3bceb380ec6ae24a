/*
 * Handles the HTTP reply for a machine list reload the same way MachineListCallback does. It hides
 * the loading view and parses the body with Gson into machineListVo. Code "1" swaps in the new
 * mNetData and rebuilds the list, and a null body, a null parse or another code shows the
 * no-connection layout with a short toast.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import okhttp3.Call;

class MachineListReloadCallback extends StringCallback {
    final ManageEquipConMachineActivity activity;

    MachineListReloadCallback(ManageEquipConMachineActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMachineListReload(String s, int i) {
        activity.loadingView.hide();
        if (s == null) {
            activity.viewNoConnectLayout();
            Toast.makeText(activity.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
        } else {
			activity.machineListVo = activity.gson.fromJson(s.toString(), activity.machineListVoType);
			if (activity.machineListVo != null) {
				// A code such as "0" is not success and reaches the else branch with the server's
				// description.
				if (activity.machineListVo.getResCode().equals("1")) {
                    // The previous list is emptied before the field points at the new one.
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
        // A timeout or other request failure ends like a rejected reply.
        activity.loadingView.hide();
        activity.viewNoConnectLayout();
        Toast.makeText(activity.mContext, "请求超时,请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object obj, int i) {
        handleMachineListReload((String)obj, i);
    }
}
