/*
 * Turns each EquipInfo into an equip_listitem row: fixed fields are copied as text, empty optional
 * fields get placeholder wording, and five action areas are tagged with the row position for the
 * shared click handler. The role code decides whether the two search actions stay visible, and the
 * inflated row is also stored in activity.view.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.EquipListViewAdapter;
import com.raltalor.cloud.android.model.EquipInfo;

import java.util.List;

/**
 * Equipment list adapter. Rows come from the activity's mNetList, and every row action goes to the
 * activity's shared ItemClickListener (ManageEquipItemClickListener).
 */
class ManageEquipListAdapter extends EquipListViewAdapter {

  ManageEquipListAdapter(ManageEquipActivity activity, Context context, List equiplist) {
    super(context, equiplist);
    this.activity = activity;
  }

  /**
   * convertView is ignored, so each call inflates and binds a new row; position i indexes
   * activity.mNetList, not the list passed to the constructor.
   */
  @Override public View getView(int i, View convertView, ViewGroup parent) {

    EquipInfo tInfo = activity.mNetList.get(i);
    activity.view = View.inflate(activity.mContext, R.layout.equip_listitem, null);
    TextView boxnoTv = (TextView) activity.view.findViewById(R.id.boxno_tv);//机身编号
    TextView boxBigTypeTv = (TextView) activity.view.findViewById(R.id.boxBigtype_tv);//中队/作业队
    TextView boxTypeTv = (TextView) activity.view.findViewById(R.id.boxtype_tv);//几号飞机
    TextView boxnameTv = (TextView) activity.view.findViewById(R.id.boxname_tv);//昵称
    TextView sprayTv = (TextView) activity.view.findViewById(R.id.spray_tv);//喷洒量
    TextView uavuserTv = (TextView) activity.view.findViewById(R.id.uavuser_tv);//机手
    TextView uavnumberTv = (TextView) activity.view.findViewById(R.id.uavnumber_tv);//农机编号
    TextView isUpgradeTv = (TextView) activity.view.findViewById(R.id.tv_function_upgrade);//是否开通升级权限
    TextView softwareVersionTv = (TextView) activity.view.findViewById(R.id.tv_software_version);//软件版本号
    LinearLayout llUpgrade = (LinearLayout) activity.view.findViewById(R.id.ll_access_upgrade);//升级权限
    LinearLayout llName = (LinearLayout) activity.view.findViewById(R.id.ll_access_name);//昵称
    LinearLayout llSpray = (LinearLayout) activity.view.findViewById(R.id.ll_access_spray);//喷洒量
    LinearLayout llSearchConFlyer = (LinearLayout) activity.view.findViewById(R.id.ll_access_search_con_flyer);//查询飞手信息
    LinearLayout llSearchConMachine = (LinearLayout) activity.view.findViewById(R.id.ll_access_search_con_machine);//查询机手信息

    /**
     * 角色控制
     */
    if (!activity.rolecode.equals("1") && !activity.rolecode.equals("2")
        && activity.rolecode.equals("3")) {
      // Taken together, the conditions hide both search actions only when rolecode is "3"; for
      // every other code they stay visible.
      llSearchConFlyer.setVisibility(View.GONE);//隐藏查询飞手功能
      llSearchConMachine.setVisibility(View.GONE);//隐藏查询机手功能
    }

    // Each tag is the boxed row index that ManageEquipItemClickListener unboxes to pick the
    // EquipInfo.
    llUpgrade.setTag(i);
    llName.setTag(i);
    llSpray.setTag(i);
    llSearchConFlyer.setTag(i);
    llSearchConMachine.setTag(i);

    llUpgrade.setOnClickListener(activity.ItemClickListener);
    llName.setOnClickListener(activity.ItemClickListener);
    llSpray.setOnClickListener(activity.ItemClickListener);
    llSearchConFlyer.setOnClickListener(activity.ItemClickListener);
    llSearchConMachine.setOnClickListener(activity.ItemClickListener);

    boxnoTv.setText(tInfo.getBoxno());//机身编号
    boxnameTv.setText(tInfo.getBoxname());//昵称
    /*中队*/
    if (tInfo.getBoxBigType() == null || "".equals(tInfo.getBoxBigType())) {
      // Null and empty values are treated alike for squadron, aircraft number, farm machine number
      // and machine operator, each falling back to its own placeholder text.
      boxBigTypeTv.setText("未分类");
    } else {
      boxBigTypeTv.setText(tInfo.getBoxBigType());//中队
    }
    /*机号*/
    if (tInfo.getType() == null || "".equals(tInfo.getType())) {
      boxTypeTv.setText("未分类");
    } else {
      boxTypeTv.setText(tInfo.getType());//几号机
    }
    /*喷洒量*/
    if (tInfo.getSpray() != null && !"".equals(tInfo.getSpray())) {
      // The unit suffix is added only when spray is neither null nor the empty string.
      sprayTv.setText(tInfo.getSpray() + "米");//喷洒量
    }
    /*农机编号*/
    if (tInfo.getUavNumber() == null || "".equals(tInfo.getUavNumber())) {
      uavnumberTv.setText("未指定农机");
    } else {
      uavnumberTv.setText(tInfo.getUavNumber());//农机编号
    }
    /*机手姓名*/
    if (tInfo.getUavUserName() == null || "".equals(tInfo.getUavUserName())) {
      uavuserTv.setText("未指定机手");
    } else {
      uavuserTv.setText(tInfo.getUavUserName());//机手
    }
    /*功能升级权限*/
    if (tInfo.getIsUpgrade() != null
        && tInfo.getIsUpgrade().equals("1")) {
      // Only the string "1" shows the enabled text; null and any other value show the disabled
      // text.
      isUpgradeTv.setText("已开启");
    } else {
      isUpgradeTv.setText("未开启");
    }
    /*软件版本号*/
    if (tInfo.getSoftwareVersion() != null) {
      // Only null is skipped here, so an empty version string is still set and clears any text the
      // layout had.
      softwareVersionTv.setText(tInfo.getSoftwareVersion());
    }

    // The row returned is the same view now held in activity.view, so after this call that field
    // refers to this row.
    return activity.view;

  }

  final ManageEquipActivity activity;
}
