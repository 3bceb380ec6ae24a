/*
 * Handles a generic operation reply for BandTaskLinesActivity. The loading dialog is closed first
 * on every path. The body is parsed into activity.commonVO, and a success toast is followed by
 * closing the activity.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import okhttp3.Call;

class CommonCallback extends StringCallback {
    final BandTaskLinesActivity activity;

    CommonCallback(BandTaskLinesActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleCommonResponse(String response, int id) {
        activity.loadingDialog.close();
        if (response == null) {
            ToastUtil.showShort("操作失败");
        } else {
            activity.commonVO = activity.gson.fromJson(response.toString(), activity.commonVOType);
            if (activity.commonVO != null) {
                // Unlike the list callbacks, only resCode "0" counts as failure. Any other code,
                // "1" included, counts as success and ends the screen.
                if (activity.commonVO.getResCode().equals("0")) {
                    ToastUtil.showShort("操作失败：" + activity.commonVO.getResDesc());
                } else {
                    ToastUtil.showShort("操作成功");
                    activity.finish();
                }
            } else {
                ToastUtil.showShort("操作失败");
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingDialog.close();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    @Override
    public void onResponse(Object o, int id) {
        handleCommonResponse((String) o, id);
    }
}
