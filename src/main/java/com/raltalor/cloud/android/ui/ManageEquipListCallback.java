/*
 * Receives the equipment-list response for ManageEquipActivity and updates its shared fields:
 * loadEquipList hides the loader, parses the body into equipListVO, and on resCode "1" installs
 * the result datas as mNetData before initRefreshListView rebuilds the list. Failures of any kind
 * switch the screen to viewNoConnectLayout and show a toast.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

class ManageEquipListCallback extends StringCallback {

  ManageEquipListCallback(ManageEquipActivity activity) {
    this.activity = activity;
  }

  /**
   * 处理接口返回的数据.
   */

  public void loadEquipList(String response, int id) {
    activity.loadingView.hide();
    if (response != null) {
      activity.equipListVO =
          activity.gson.fromJson(response.toString(), activity.equipListVOType);
      /** 接口请求成功 */
      if (activity.equipListVO != null) {
        /** 返回状态 1：成功 */
        if (activity.equipListVO.getResCode().equals("1")) {
          // Success requires resCode "1" exactly; the previous list is emptied in place before the
          // reference moves to the new data.
          if (!activity.mNetData.isEmpty()) {
            activity.mNetData.clear();
          }
          /** 获取设备列表 */
          activity.mNetData = activity.equipListVO.getResult().getDatas();
          activity.initRefreshListView();
        } else {
          activity.viewNoConnectLayout();
          // For a rejected request the toast appends the server's resDesc after the fixed prefix.
          Toast.makeText(activity.mContext, "获取数据失败："
              + activity.equipListVO.getResDesc(), Toast.LENGTH_SHORT).show();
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
    this.loadEquipList((String) response, id);
  }

  private final ManageEquipActivity activity;
}
