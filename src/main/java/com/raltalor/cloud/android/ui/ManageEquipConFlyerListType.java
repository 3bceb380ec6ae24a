/*
 * Captures FlyerInfoListVo as a Gson TypeToken, giving Gson the Type it needs to parse the
 * flyer-list response.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.FlyerInfoListVo;

class ManageEquipConFlyerListType extends TypeToken<FlyerInfoListVo> {
	ManageEquipConFlyerListType(ManageEquipConFlyerActivity activity) {
    this.activity = activity;
  }

	final ManageEquipConFlyerActivity activity;
}
