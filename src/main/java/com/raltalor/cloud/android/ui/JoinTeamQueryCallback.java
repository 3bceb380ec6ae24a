/*
 * Handles the reply to the team lookup. It hides the loading view, parses the body with the
 * activity's Gson into orgQueryVO, and switches the activity to its result display or its no-data
 * display. Network errors, a null body, a null parse result and resCode "0" all end in the no-data
 * display with a toast.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.OrgQueryVO;

import okhttp3.Call;

class JoinTeamQueryCallback extends StringCallback {
    final /* synthetic */ JoinTeamActivity activity;

    JoinTeamQueryCallback(JoinTeamActivity this$0) {
        this.activity = this$0;
    }

    public void onError(Call call, Exception e, int id) {
        this.activity.loadingView.hide();
        this.activity.iniNoDatas();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    public void onResponse(Object response, int id) {
        // The base callback delivers an Object, so it is cast to String and passed to the handler.
        handleQueryResult((String) response, id);
    }

    public void handleQueryResult(String response, int id) {
        this.activity.loadingView.hide();
        if (response == null) {
            this.activity.iniNoDatas();
            ToastUtil.showShort("查询失败");
            return;
        }
        this.activity.orgQueryVO = this.activity.gson.fromJson(response.toString(), this.activity.VOType);
        if (this.activity.orgQueryVO != null) {
            // Here "0" is the failure code, and its resDesc is appended to the toast. Any other
            // code shows the results.
            if (this.activity.orgQueryVO.getResCode().equals("0")) {
                this.activity.iniNoDatas();
                ToastUtil.showShort("查询失败：" + this.activity.orgQueryVO.getResDesc());
                return;
            }
            this.activity.iniResultDatas();
            return;
        }
        this.activity.iniNoDatas();
        ToastUtil.showShort("查询失败");
    }
}
