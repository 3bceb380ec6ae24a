/*
 * Handles the equipment-list response for ManageEquipActivity: onResponse passes the body to
 * loadEquipList, which hides the loading view, parses it into equipListVO with the activity's Gson
 * and equipListVOType, and on resCode "1" swaps in the new mNetData and calls initRefreshListView.
 * Every other path ends in viewNoConnectLayout and a short toast.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

class ManageEquipDataCallback extends StringCallback {

  ManageEquipDataCallback(ManageEquipActivity activity) {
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
          // The isEmpty check only skips a clear that would do nothing; the old list is emptied in
          // place before the field is replaced.
          if (!activity.mNetData.isEmpty()) {
            activity.mNetData.clear();
          }
          /** 获取设备列表 */
          activity.mNetData = activity.equipListVO.getResult().getDatas();
          activity.initRefreshListView();
        } else {
          activity.viewNoConnectLayout();
          Toast.makeText(activity.mContext, "获取数据失败："
              + activity.equipListVO.getResDesc(), Toast.LENGTH_SHORT).show();
        }
      } else {
        // Reached when Gson yields null, for example when the body holds no JSON content.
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

  final ManageEquipActivity activity;
}
