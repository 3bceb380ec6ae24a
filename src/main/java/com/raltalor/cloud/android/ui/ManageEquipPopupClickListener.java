/*
 * Handles the two buttons of the upgrade popup: the close button dismisses it, and the send button
 * reads the equipment id from its own tag, dismisses the popup and then calls asycEditUpgradeData.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

/**
 * PopupWindow里面按钮的Listener
 */
class ManageEquipPopupClickListener implements View.OnClickListener {

  ManageEquipPopupClickListener(ManageEquipActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      //关闭弹窗
      case R.id.pop_classersell_read_btn:
        if (activity.mPopupWindow != null) {
          activity.mPopupWindow.dismiss();
          // Nulling the field after dismiss lets later null checks know no popup is open.
          activity.mPopupWindow = null;
        }
        break;
      //发送
      case R.id.pop_classersell_send_btn:
        activity.id = (String) v.getTag();//获取tag里面的id
        if (activity.mPopupWindow != null) {
          activity.mPopupWindow.dismiss();
          activity.mPopupWindow = null;
        }
        activity.asycEditUpgradeData(activity.id);//发送数据
        break;
      default:
        break;
    }
  }

  final ManageEquipActivity activity;
}
