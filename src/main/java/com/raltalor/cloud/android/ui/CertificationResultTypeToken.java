/*
 * Subclassing Gson's TypeToken with CertificationResultVo fixed captures that type, so getType()
 * can drive fromJson for CertificationUnFinishActivity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CertificationResultVo;

class CertificationResultTypeToken extends TypeToken<CertificationResultVo> {
    final CertificationUnFinishActivity activity;

    CertificationResultTypeToken(CertificationUnFinishActivity activity) {
        this.activity = activity;
    }
}
