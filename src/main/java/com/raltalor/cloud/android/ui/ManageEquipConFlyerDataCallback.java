/*
 * Handles the flyer-list HTTP response for ManageEquipConFlyerActivity: onResponse hands the body
 * to loadFlyerList, which hides the loading view, parses it with the activity's Gson into
 * flyerInfoListVo and, on result code "1", replaces mNetData and rebuilds the list through
 * initRefreshListView. Every other outcome, and onError, shows the no-connection layout and a
 * toast.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

class ManageEquipConFlyerDataCallback extends StringCallback {

  ManageEquipConFlyerDataCallback(ManageEquipConFlyerActivity activity) {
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
          // The old list object is emptied before the field is pointed at the newly parsed list,
          // so anything else holding that old list sees it empty.
          if (!activity.mNetData.isEmpty()) {
            activity.mNetData.clear();
          }
          /** 获取飞手列表 */
          activity.mNetData = activity.flyerInfoListVo.getResult().getDatas();
          activity.initRefreshListView();
        } else {
          // Any code other than "1" counts as failure and is reported with the server's resDesc.
          activity.viewNoConnectLayout();
          Toast.makeText(activity.mContext, "获取数据失败："
              + activity.flyerInfoListVo.getResDesc(), Toast.LENGTH_SHORT).show();
        }
      } else {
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
    activity.viewNoConnectLayout();
    Toast.makeText(activity.mContext, "请求超时,请重试", Toast.LENGTH_SHORT).show();
  }

  @Override public void onResponse(Object response, int id) {
    this.loadFlyerList((String) response, id);
  }

  final ManageEquipConFlyerActivity activity;
}
