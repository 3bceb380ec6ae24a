/*
 * Handles the device-list reply for BandTaskLinesTodayActivity: hides the loader, parses the body
 * into equipListVO, and on result code "1" swaps in the new mNetData and rebuilds the list through
 * initRefreshListView. A null body, a null parse result, any other code or a transport error each
 * switch to the no-connection layout and show a toast.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.EquipListVO;

import okhttp3.Call;

class TodayEquipListCallback extends StringCallback {
    final BandTaskLinesTodayActivity activity;

    TodayEquipListCallback(BandTaskLinesTodayActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        this.activity.loadingView.hide();
        if (response != null) {
            this.activity.equipListVO = this.activity.gson.fromJson(response.toString(), this.activity.equipListVOType);
            if (this.activity.equipListVO != null) {
                // equals is called on getResCode(), so a parsed reply must carry a result code.
                if (this.activity.equipListVO.getResCode().equals("1")) {
                    // The old list is emptied before mNetData is pointed at the new data, so any
                    // other holder of the old list reference sees it as empty.
                    if (!this.activity.mNetData.isEmpty()) {
                        this.activity.mNetData.clear();
                    }
                    this.activity.mNetData = this.activity.equipListVO.getResult().getDatas();
                    this.activity.initRefreshListView();
                    return;
                }
                // A rejected reply appends the server's resDesc to the toast; a desc of X shows as
                // 获取数据失败：X.
                this.activity.viewNoConnectLayout();
                Toast.makeText(this.activity.mContext, "获取数据失败：" + this.activity.equipListVO.getResDesc(), 0).show();
                return;
            }
            this.activity.viewNoConnectLayout();
            Toast.makeText(this.activity.mContext, "获取数据失败：服务器异常", 0).show();
            return;
        }
        this.activity.viewNoConnectLayout();
        Toast.makeText(this.activity.mContext, "获取数据失败：服务器异常", 0).show();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.loadingView.hide();
        this.activity.viewNoConnectLayout();
        // Unlike the reply path, a transport error toasts a retry prompt rather than a server
        // error.
        Toast.makeText(this.activity.mContext, "请求超时,请重试", 0).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }
}
