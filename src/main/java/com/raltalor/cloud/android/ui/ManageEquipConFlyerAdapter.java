/*
 * Builds one read-only row per flyer for the connected-flyer list: position i selects a FlyerInfo
 * from the activity's mNetList, and its name, gender, ID card, phone number and address are copied
 * into a newly inflated managereg_equip_flyer_info view.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.FlyerConListViewAdapter;
import com.raltalor.cloud.android.model.FlyerInfo;

import java.util.List;

class ManageEquipConFlyerAdapter extends FlyerConListViewAdapter {

  ManageEquipConFlyerAdapter(ManageEquipConFlyerActivity activity, Context context, List equiplist) {
    super(context, equiplist);
    this.activity = activity;
  }

  @Override public View getView(int i, View convertView, ViewGroup viewGroup) {
    // Rows are read from activity.mNetList rather than from the list given to the constructor, so
    // that list must hold at least i+1 entries when the row is requested; convertView is never
    // reused.
    FlyerInfo flyerInfo = activity.mNetList.get(i);
    View view = View.inflate(activity.mContext, R.layout.managereg_equip_flyer_info, null);
    TextView NameTv = (TextView) view.findViewById(R.id.tv_flyer_name);//名称
    TextView GenderTv = (TextView) view.findViewById(R.id.tv_flyer_gender);//性别
    TextView IdcardTv = (TextView) view.findViewById(R.id.tv_flyer_idcard);//身份证
    TextView PhoneNumberTv = (TextView) view.findViewById(R.id.tv_flyer_phonenumber);//电话号码
    TextView AddressTv = (TextView) view.findViewById(R.id.tv_flyer_address);//地址
    NameTv.setText(flyerInfo.getName());
    GenderTv.setText(flyerInfo.getGender());
    IdcardTv.setText(flyerInfo.getIdcard());
    PhoneNumberTv.setText(flyerInfo.getPhonenumber());
    AddressTv.setText(flyerInfo.getAddress());
    return view;
  }

  final ManageEquipConFlyerActivity activity;
}
