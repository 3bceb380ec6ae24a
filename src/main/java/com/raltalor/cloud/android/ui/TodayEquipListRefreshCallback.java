/*
 * Handles the device-list reply after a refresh in exactly the same way as the initial load: hides
 * the loader, parses into equipListVO, and on code "1" replaces mNetData and calls
 * initRefreshListView. Every other outcome, including a transport error, shows the no-connection
 * layout with a toast.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.EquipListVO;

import okhttp3.Call;

class TodayEquipListRefreshCallback extends StringCallback {
    final BandTaskLinesTodayActivity activity;

    TodayEquipListRefreshCallback(BandTaskLinesTodayActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        this.activity.loadingView.hide();
        if (response != null) {
            this.activity.equipListVO = this.activity.gson.fromJson(response.toString(), this.activity.equipListVOType);
            if (this.activity.equipListVO != null) {
                // equals is called on getResCode(), so a parsed reply must carry a result code;
                // only "1" is accepted.
                if (this.activity.equipListVO.getResCode().equals("1")) {
                    // The previous list is cleared before mNetData is reassigned, so any other
                    // holder of that old reference is left with an empty list.
                    if (!this.activity.mNetData.isEmpty()) {
                        this.activity.mNetData.clear();
                    }
                    this.activity.mNetData = this.activity.equipListVO.getResult().getDatas();
                    this.activity.initRefreshListView();
                    return;
                }
                // Any code other than "1" switches to the no-connection layout and shows the
                // server's resDesc after 获取数据失败：.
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
        // A transport error hides the loader and switches layout before toasting the retry prompt.
        Toast.makeText(this.activity.mContext, "请求超时,请重试", 0).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }
}
