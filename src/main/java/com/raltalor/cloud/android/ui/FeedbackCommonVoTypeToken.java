/*
 * Subclassing Gson's TypeToken with CommonVO fixed captures that type, so getType() can drive
 * fromJson for FeedbackActivity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

class FeedbackCommonVoTypeToken extends TypeToken<CommonVO> {
    final FeedbackActivity activity;

    FeedbackCommonVoTypeToken(FeedbackActivity activity) {
        this.activity = activity;
    }
}
