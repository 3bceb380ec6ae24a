/*
 * Handles taps on the five action areas of an equipment row, using the view's tag as the row
 * position set by the list adapter and the view id to pick the action. Nickname and spray taps
 * open edit popups, and an upgrade tap opens one only when the permission is not yet on; the two
 * search taps put the row's id into the shared bundle as "boxId" and start a child screen for a
 * result. The row index is saved in an activity field before each upgrade or search action.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;

class ManageEquipItemClickListener implements View.OnClickListener {

  ManageEquipItemClickListener(ManageEquipActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    // The tag must be a boxed Integer; a missing tag would fail on unboxing.
    int position = (int) view.getTag();
    switch (view.getId()) {
      //点击了升级权限
      case R.id.ll_access_upgrade:
        activity.editUpgradeIndex = position;
        // Only isUpgrade "1" counts as enabled; null or any other value opens the upgrade popup
        // with the row's id and boxno.
        if (activity.mNetList.get(position).getIsUpgrade() != null
            && activity.mNetList.get(position).getIsUpgrade().equals("1")) {
          /** 已经开启升级权限功能 */
          ToastUtil.showShort("升级权限是已开启状态");
        } else {
          activity.createUpgradePopupWindow(activity.mNetList.get(position).getId(),
              activity.mNetList.get(position).getBoxno());
        }
        break;
      //点击了修改昵称
      case R.id.ll_access_name:
        // An empty nickname clears activity.nickName, so the popup shows only this row's value.
        if (!"".equals(activity.mNetList.get(position).getBoxname())) {
          //昵称
          activity.nickName = activity.mNetList.get(position).getBoxname();
        } else {
          activity.nickName = "";
        }
        activity.createNAMEPopupWindow(position, activity.nickName);
        break;
      //点击了修改喷洒量
      case R.id.ll_access_spray:
        // An empty spray value clears activity.spray, so the popup shows only this row's value.
        if (!"".equals(activity.mNetList.get(position).getSpray())) {
          //喷洒量
          activity.spray = activity.mNetList.get(position).getSpray();
        } else {
          activity.spray = "";
        }
        activity.createPFPopupWindow(position, activity.spray);
        break;
      //点击了查询飞手信息
      case R.id.ll_access_search_con_flyer:
        activity.editFLYERIndex = position;
        // The same activity bundle is reused, so its boxId is overwritten on each search tap.
        activity.bundle.putSerializable("boxId", activity.mNetList.get(position).getId());
        activity.intent =
            new Intent(activity.mContext, ManageEquipConFlyerActivity.class);
        activity.intent.putExtras(activity.bundle);
        // Request code 0 marks the flyer screen and 1 the machine screen, so the activity's result
        // handler can tell the two returns apart.
        activity.startActivityForResult(activity.intent, 0);
        break;
      //点击了查询机手信息
      case R.id.ll_access_search_con_machine:
        activity.editMACHINEIndex = position;
        activity.bundle.putSerializable("boxId", activity.mNetList.get(position).getId());
        activity.intent =
            new Intent(activity.mContext, ManageEquipConMachineActivity.class);
        activity.intent.putExtras(activity.bundle);
        activity.startActivityForResult(activity.intent, 1);
        break;
      default:
        break;
    }
  }

  final ManageEquipActivity activity;
}
