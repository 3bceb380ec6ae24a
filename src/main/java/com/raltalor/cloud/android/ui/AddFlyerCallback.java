/*
 * Handles the server's reply to the request that adds flyers to an order task, reading and writing
 * fields of the owning OrderDetailTaskAddFlyerActivity directly. Both onError and
 * processAddFlyerResponse hide the activity's loading dialog first. The reply is parsed with the
 * activity's gson and type into activity.commonVO. Only a resCode other than "0" returns the
 * current flyer selection as an OK result and closes the activity; every failure shows a toast and
 * leaves the screen open.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.CommonVO;

import okhttp3.Call;

/**
 *订单任务界面添加机手的AddFlyerCallback类
 *
 */
class AddFlyerCallback extends StringCallback {
    /**
     * The activity whose dialog, parser, parsed result and selection this callback uses.
     */
    final OrderDetailTaskAddFlyerActivity activity;

    AddFlyerCallback(OrderDetailTaskAddFlyerActivity context) {
        this.activity = context;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingDialog.hide();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }


    @Override
    public void onResponse(Object o, int id) {
        processAddFlyerResponse((String) o, id);
    }

    /**
     * An empty body, an unparsable body and resCode "0" each end with a failure toast and no
     * result being set.
     */
    public void processAddFlyerResponse(String content, int id) {
        activity.loadingDialog.hide();
        if (content == null) {
            ToastUtil.showShort("添加机手失败");
            return;
        }
        activity.commonVO = activity.gson.fromJson(content.toString(), activity.type);

        if (activity.commonVO == null) {
            ToastUtil.showShort("添加机手失败");
            return;
        }

        String resCode = activity.commonVO.getResCode();
        String resDesc = activity.commonVO.getResDesc();
        // "0" counts as failure, and the server's resDesc is added to the toast; any other code,
        // for example "1", counts as success.
        if (resCode.equals("0")) {
            ToastUtil.showShort("添加机手失败：" + resDesc);
            return;
        } else {
            ToastUtil.showShort("添加成功");
            Intent intent = new Intent(activity.mContext, OrderDetailViewTaskActivity.class);
            // The calling screen reads the selection back from the result under the key
            // "selectedFlyerList".
            intent.putExtra("selectedFlyerList", activity.selectedFlyerList);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
