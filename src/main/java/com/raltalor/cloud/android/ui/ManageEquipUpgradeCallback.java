/*
 * Handles the reply to the upgrade-permission request: onResponse passes the body to
 * handleUpgradeResult, which hides the loader, parses it into the activity's commonVO and reports
 * the outcome by toast, calling updateUpgradeText on success.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

class ManageEquipUpgradeCallback extends StringCallback {

  ManageEquipUpgradeCallback(ManageEquipActivity activity) {
    this.activity = activity;
  }

  /**
   * 处理接口返回的数据.
   */

  public void handleUpgradeResult(String response, int id) {
    activity.loadingView.hide();
    if (response == null) {
      ToastUtil.showShort("操作失败");
    } else {
      activity.commonVO =
          activity.gson.fromJson(response.toString(), activity.commonVOType);
      /** 接口请求成功 */
      if (activity.commonVO != null) {
        /** 返回状态 0：失败*/
        if (activity.commonVO.getResCode().equals("0")) {
          // Only resCode "0" is a failure here; any other code, not just "1", counts as success.
          ToastUtil.showShort("操作失败：" + activity.commonVO.getResDesc());
        } else {
          ToastUtil.showShort("操作成功");
          //修改UI相关
          activity.updateUpgradeText();
        }
      } else {
        ToastUtil.showShort("操作失败");
      }
    }
  }

  @Override public void onError(Call call, Exception e, int id) {
    activity.loadingView.hide();
    // A failed request only hides the loader and shows a toast; no list or text is changed.
    ToastUtil.showShort("无法连接到服务器：请求超时");
  }

  @Override public void onResponse(Object response, int id) {
    this.handleUpgradeResult((String) response, id);
  }

  final ManageEquipActivity activity;
}
