/*
 * Parses the flyer-list response for ManageEquipConFlyerActivity: onResponse casts the body to
 * String and passes it to loadFlyerList, which hides the loading view first, then either replaces
 * mNetData and calls initRefreshListView when resCode is "1", or falls back to viewNoConnectLayout
 * with a toast.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

class ManageEquipConFlyerListCallback extends StringCallback {

  ManageEquipConFlyerListCallback(ManageEquipConFlyerActivity activity) {
    this.activity = activity;
  }

  /**
   * 处理接口返回的数据.
   */

  public void loadFlyerList(String response, int id) {
    activity.loadingView.hide();
    if (response != null) {
      activity.flyerInfoListVo =
          activity.gson.fromJson(response.toString(), activity.flyerInfoListVoType);
      /** 接口请求成功 */
      if (activity.flyerInfoListVo != null) {
        /** 返回状态 1：成功 */
        if (activity.flyerInfoListVo.getResCode().equals("1")) {
          // Clearing empties the previous list instance itself, not just the field, before the
          // reference is replaced by the parsed result list.
          if (!activity.mNetData.isEmpty()) {
            activity.mNetData.clear();
          }
          /** 获取飞手列表 */
          activity.mNetData = activity.flyerInfoListVo.getResult().getDatas();
          activity.initRefreshListView();
        } else {
          activity.viewNoConnectLayout();
          Toast.makeText(activity.mContext, "获取数据失败："
              + activity.flyerInfoListVo.getResDesc(), Toast.LENGTH_SHORT).show();
        }
      } else {
        // A null parse result and a null body get the same generic server-error message.
        activity.viewNoConnectLayout();
        Toast.makeText(activity.mContext, "获取数据失败：服务器异常",
            Toast.LENGTH_SHORT).show();
      }
    } else {
      activity.viewNoConnectLayout();
      Toast.makeText(activity.mContext, "获取数据失败：服务器异常",
          Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void onError(Call call, Exception e, int id) {
    activity.loadingView.hide();
    // The exception is not inspected; every onError call shows the same timeout message.
    activity.viewNoConnectLayout();
    Toast.makeText(activity.mContext, "请求超时,请重试", Toast.LENGTH_SHORT).show();
  }

  @Override public void onResponse(Object response, int id) {
    this.loadFlyerList((String) response, id);
  }

  private final ManageEquipConFlyerActivity activity;
}
