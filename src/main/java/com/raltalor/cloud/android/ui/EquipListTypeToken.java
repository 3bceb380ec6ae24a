/*
 * Subclassing Gson's TypeToken with EquipListVO fixed captures that type, so getType() can drive
 * fromJson for BandTaskLinesTodayActivity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.EquipListVO;

class EquipListTypeToken extends TypeToken<EquipListVO> {
    final BandTaskLinesTodayActivity activity;

    EquipListTypeToken(BandTaskLinesTodayActivity activity) {
        this.activity = activity;
    }
}
