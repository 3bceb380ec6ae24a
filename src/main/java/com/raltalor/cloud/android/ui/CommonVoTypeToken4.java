package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

/**
 * Subclass of Gson's TypeToken that keeps the CommonVO type at runtime for parsing; it stores the
 * activity passed in.
 */
class CommonVoTypeToken4 extends TypeToken<CommonVO> {
    final PersonalInfoActivity activity;

    CommonVoTypeToken4(PersonalInfoActivity activity) {
        this.activity = activity;
    }
}
