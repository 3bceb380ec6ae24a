/*
 * Captures CommonVO as a Gson TypeToken so its Type can be passed to Gson when a response is
 * parsed.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

class ManageEquipConFlyerCommonType extends TypeToken<CommonVO> {
	ManageEquipConFlyerCommonType(ManageEquipConFlyerActivity activity) {
    this.activity = activity;
  }

	final ManageEquipConFlyerActivity activity;
}
