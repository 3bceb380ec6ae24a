package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

// 加载更多操作
class UserSelectLoadMoreCallback extends StringCallback {
    final UserSelectQrActivity activity;

    UserSelectLoadMoreCallback(UserSelectQrActivity activity) {
        this.activity = activity;
    }

    /**
     * Only a result code of "1" counts as success. Any other code, a null parse result or a null
     * response shows the no-connection layout and a toast.
     */
    public void handleListResponse(String response, int id) {
        activity.loadingView.hide();
        if (response != null) {
            // Gson returns null for an empty body, which the next check handles.
            activity.qrGetInfoVo = activity.gson.fromJson(response.toString(), activity.type);
            if (activity.qrGetInfoVo != null) {
                if (activity.qrGetInfoVo.getResCode().equals("1")) { // 成功
                    // The old list is emptied before mNetData is pointed at the server's list and
                    // the list view is rebuilt.
                    if (!activity.mNetData.isEmpty()) {
                        activity.mNetData.clear();
                    }
                    activity.mNetData = activity.qrGetInfoVo.getResult().getDatas();
                    activity.initRefreshListView();
                } else {
                    activity.viewNoConnectLayout();
                    Toast.makeText(activity.mContext, "获取数据失败：" + activity.qrGetInfoVo.getResDesc(),Toast.LENGTH_SHORT).show();
                }
            } else {
                activity.viewNoConnectLayout();
                Toast.makeText(activity.mContext, "获取数据失败：服务器异常",Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.viewNoConnectLayout();
            Toast.makeText(activity.mContext, "获取数据失败：服务器异常",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.hide();
        activity.viewNoConnectLayout();
        Toast.makeText(activity.mContext, "请求超时,请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleListResponse((String) response, id);
    }
}
