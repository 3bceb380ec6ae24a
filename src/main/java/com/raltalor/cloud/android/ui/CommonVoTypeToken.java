/*
 * Subclassing Gson's TypeToken with CommonVO fixed captures that type, so getType() can drive
 * fromJson for BandTaskLinesTodayActivity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

class CommonVoTypeToken extends TypeToken<CommonVO> {
    final BandTaskLinesTodayActivity activity;

    CommonVoTypeToken(BandTaskLinesTodayActivity activity) {
        this.activity = activity;
    }
}
