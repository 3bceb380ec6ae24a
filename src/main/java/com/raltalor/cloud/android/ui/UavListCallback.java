/*
 * Loads the box list for the select-plat popup. It parses the reply into
 * activity.monitorAllUavListVo. On resCode "1", it replaces activity.mNetBoxList with the result's
 * uva list and calls initUavListView. Failures only show a toast: unlike the air-line callbacks,
 * this class never touches the loading dialog or the no-connection layout.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import okhttp3.Call;

class UavListCallback extends StringCallback {
    final BandTaskLinesActivity activity;

    UavListCallback(BandTaskLinesActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleUavListResponse(String response, int id) {
        if (response != null) {
            activity.monitorAllUavListVo = activity.gson.fromJson(response.toString(), activity.uavListType);
            if (activity.monitorAllUavListVo != null) {
                if (activity.monitorAllUavListVo.getResCode().equals("1")) {
                    // The previous list object is emptied before the field is pointed at the new
                    // list from the reply.
                    if (!activity.mNetBoxList.isEmpty()) {
                        activity.mNetBoxList.clear();
                    }
                    activity.mNetBoxList = activity.monitorAllUavListVo.getResult().getUvaList();
                    activity.initUavListView();
                } else {
                    // A non-success code shows the server's resDesc; a null body or a reply that
                    // parses to null gives the server-error toast.
                    Toast.makeText(activity.mContext, "获取数据失败：" + activity.monitorAllUavListVo.getResDesc(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(activity.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity.mContext, "请求超时,请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object o, int id) {
        handleUavListResponse((String) o, id);
    }
}
