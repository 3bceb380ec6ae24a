package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.AdapterView;

class ManageEquipConFlyerItemClickListener implements AdapterView.OnItemClickListener {
	ManageEquipConFlyerItemClickListener(ManageEquipConFlyerActivity activity) {
    this.activity = activity;
  }

	/**
	 * The tapped position is stored before the edit starts, so the activity knows which row the
	 * request is for.
	 */
	@Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    /** 记录选中的位置 */
    activity.selectedIndex = i;
    /** 编辑选定的项 */
    activity.asycEditData(activity.mNetList.get(i));
  }

	final ManageEquipConFlyerActivity activity;
}
